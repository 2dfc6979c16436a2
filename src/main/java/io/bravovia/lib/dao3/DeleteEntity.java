/*
 * Room deletion adapter that removes the iab row for a given ConsentEvent, choosing the row only
 * by its access_make_measurement value.
 */
package io.bravovia.lib.dao3;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.model.ConsentEvent;

public final class DeleteEntity extends EntityDeletionOrUpdateAdapter {

    public DeleteEntity(RoomDatabase wVar) {
        super(wVar);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        return "DELETE FROM `iab` WHERE `access_make_measurement` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Only the key is bound, so the event's other fields play no part in choosing the row.
        supportSQLiteStatement.bindLong(1, ((ConsentEvent) obj).accessMakeMeasurement);
    }
}
