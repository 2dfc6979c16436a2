/*
 * Binds an ItemRecord to Room's INSERT OR IGNORE statement for the objects table, filling nine
 * placeholders in column order and reading converters from the owning ObjectStore. A row that
 * conflicts with a uniqueness constraint is skipped instead of failing the insert.
 */
package io.bravovia.lib.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.core2.EncoderFactory;
import io.bravovia.lib.core2.PrioritySelector;
import io.bravovia.lib.state3.CoroutineValue;

public final class ObjectInsertIgnoreAdapter extends EntityInsertionAdapter {
	public final ObjectStore database;

	public ObjectInsertIgnoreAdapter(final ObjectStore database,
									  final RoomDatabase db) {
		super(db);
		this.database = database;
	}

	@Override
	public String createQuery() {
		// nullif(?, 0) stores NULL when timestamp is 0; any other value is stored as given.
		final String s = "INSERT OR IGNORE INTO `objects` (`access_make_measurement`,`args`,`app_start`,`app_stop`,`activity`,`allow_text`,`argument`,`binding`,`coroutine_eng`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
		return s;
	}

	@Override
	public void bind(final SupportSQLiteStatement s,
						final Object o) {
		// Any object other than an ItemRecord fails this cast with ClassCastException.
		final ItemRecord itemRecord = (ItemRecord) o;
		s.bindLong(1, itemRecord.timestamp);
		if (itemRecord.payload == null) {
			s.bindNull(2);
		} else {
			s.bindString(2, itemRecord.payload);
		}
		if (itemRecord.name == null) {
			s.bindNull(3);
		} else {
			s.bindString(3, itemRecord.name);
		}
		s.bindLong(4, itemRecord.stop);
		s.bindLong(5, itemRecord.activity);
		if (itemRecord.tag == null) {
			s.bindNull(6);
		} else {
			s.bindString(6, itemRecord.tag);
		}
		long l;
		if (itemRecord.enabled) {
			l = 1L;
		} else {
			l = 0L;
		}
		// enabled is stored as 1 when true and 0 when false.
		s.bindLong(7, l);
		final PrioritySelector bindingConverter = database.bindingConverter;
		final BindingInfo binding = itemRecord.binding;
		// getClass() throws NullPointerException if the store's converter is null; binding.value
		// and coroutine.value are then bound directly as longs.
		bindingConverter.getClass();
		s.bindLong(8, binding.value);
		final EncoderFactory coroutineConverter = database.coroutineConverter;
		final CoroutineValue coroutine = itemRecord.coroutine;
		coroutineConverter.getClass();
		s.bindLong(9, coroutine.value);
	}
}
