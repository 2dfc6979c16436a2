package io.bravovia.lib.dao3;

import androidx.room.f0;
import androidx.room.w;

public final class DeleteBeforeActivity extends f0 {

    public DeleteBeforeActivity(w wVar) {
        super(wVar);
    }

    @Override // androidx.room.f0
    public String createQuery() {
        // Removes every row whose activity is strictly below the bound value, whatever its
        // argument flag.
        return "DELETE FROM iab WHERE activity < ?";
    }
}
