package io.bravovia.lib.dao3;

import androidx.room.f0;
import androidx.room.w;

public final class DeleteByAllowText extends f0 {

    public DeleteByAllowText(w wVar) {
        super(wVar);
    }

    @Override // androidx.room.f0
    public String createQuery() {
        // In SQL, allow_text = NULL is never true, so rows stored with a null allowText are never
        // deleted here.
        return "DELETE FROM iab WHERE allow_text = ?";
    }
}
