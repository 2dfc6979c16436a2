package io.bravovia.lib.dao3;

import androidx.room.f0;
import androidx.room.w;

public final class DeleteActivityIn extends f0 {

    public DeleteActivityIn(w wVar) {
        super(wVar);
    }

    @Override // androidx.room.f0
    public String createQuery() {
        // IN (?) has a single placeholder, so each run matches exactly one activity value.
        return "DELETE FROM iab WHERE activity IN (?)";
    }
}
