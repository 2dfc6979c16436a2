package io.bravovia.lib.dao3;

import androidx.room.f0;
import androidx.room.w;

public final class DeleteByAccessMeasurement extends f0 {

    public DeleteByAccessMeasurement(w wVar) {
        super(wVar);
    }

    @Override // androidx.room.f0
    public String createQuery() {
        // Matches the same row as DeleteEntity, but the key value is bound directly instead of
        // read from an entity.
        return "DELETE FROM iab WHERE access_make_measurement = ?";
    }
}
