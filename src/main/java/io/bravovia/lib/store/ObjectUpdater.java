/*
 * Binds an ItemRecord into a full-row UPDATE of the objects table, used by ObjectStore.countOf
 * through handle. createQuery supplies SQL with ten parameters, and bind fills them from the
 * record's fields; the last parameter is the key that selects the row.
 */
package io.bravovia.lib.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ObjectUpdater extends EntityDeletionOrUpdateAdapter {

    public final ObjectStore owner;

    public ObjectUpdater(ObjectStore owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and throw, which skips
        // countOf's setTransactionSuccessful.
        return "UPDATE OR ABORT `objects` SET `access_make_measurement` = ?,`args` = ?,`app_start` = ?,`app_stop` = ?,`activity` = ?,`allow_text` = ?,`argument` = ?,`binding` = ?,`coroutine_eng` = ? WHERE `access_make_measurement` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        final ItemRecord value = (ItemRecord) object;
        // Parameters 1 and 10 both take timestamp, so the key column is rewritten with its own
        // value and also selects the row; this update cannot move a row to a new key.
        statement.bindLong(1, value.timestamp);
        if (value.payload == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.payload);
        }
        if (value.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.name);
        }
        statement.bindLong(4, value.stop);
        statement.bindLong(5, value.activity);
        if (value.tag == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.tag);
        }
        // Stored as 1 or 0; ObjectStore reads it back as argument != 0.
        statement.bindLong(7, value.enabled ? 1 : 0);
        // binding and coroutine must be non-null. ObjectStore turns these integers back into
        // objects through bindingConverter and coroutineConverter, so both mappings must agree.
        statement.bindLong(8, value.binding.value);
        statement.bindLong(9, value.coroutine.value);
        statement.bindLong(10, value.timestamp);
    }
}
