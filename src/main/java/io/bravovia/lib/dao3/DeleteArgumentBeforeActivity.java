package io.bravovia.lib.dao3;

import androidx.room.f0;
import androidx.room.w;

public final class DeleteArgumentBeforeActivity extends f0 {

    public DeleteArgumentBeforeActivity(w wVar) {
        super(wVar);
    }

    @Override // androidx.room.f0
    public String createQuery() {
        // argument is stored as 1 for true, so rows with argument false are kept whatever their
        // activity.
        return "DELETE FROM iab WHERE argument = 1 AND activity < ?";
    }
}
