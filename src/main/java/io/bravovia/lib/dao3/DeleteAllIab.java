package io.bravovia.lib.dao3;

import androidx.room.f0;
import androidx.room.w;

public final class DeleteAllIab extends f0 {

    public DeleteAllIab(w wVar) {
        super(wVar);
    }

    @Override // androidx.room.f0
    public String createQuery() {
        // With no WHERE clause, this empties the whole iab table in one statement.
        return "DELETE FROM iab";
    }
}
