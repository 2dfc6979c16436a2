/*
 * Room insertion adapter that writes an ExtendedEvent into the miss table and overwrites any row
 * it conflicts with. Room calls bind once per entity with the SQL from createQuery. bind maps the
 * event's getters and source field onto the thirteen columns in order. Missing strings or boxed
 * numbers are bound as NULL.
 */
package io.bravovia.lib.miss.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.core2.PrioritySelector;
import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.runtime.tasks.errors.ExtendedEvent;

public final class MissInsertReplaceAdapter extends EntityInsertionAdapter {
    /**
     * Owning DAO; only its converters field is read during binding.
     */
    public final MissDao dao;

    @Override
    public final String createQuery() {
        // OR REPLACE deletes the conflicting row and then inserts the new one. nullif(?, 0) turns
        // a createdAt of 0 into NULL; nonzero values pass through unchanged.
        return "INSERT OR REPLACE INTO `miss` (`access_make_measurement`,`app_start`,`app_stop`,`allow_text`,`is_purpose_one_treatment`,`list_version`,`model_framework`,`out_state`,`parameter_input`,`special_purposes`,`activity`,`argument`,`binding`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public MissInsertReplaceAdapter(MissDao missDao_Impl, RoomDatabase database) {
        super(database);
        this.dao = missDao_Impl;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ExtendedEvent event = (ExtendedEvent) entity;
        // Bind order must follow the column list in createQuery exactly. A mismatch silently
        // stores values in the wrong columns.
        statement.bindLong(1, event.getCreatedAt());
        String appStart = event.getName();
        if (appStart == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, appStart);
        }
        statement.bindLong(3, event.getDurationMillis());
        String allowText = event.getCategory();
        if (allowText == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, allowText);
        }
        String isPurposeOneTreatment = event.source;
        if (isPurposeOneTreatment == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, isPurposeOneTreatment);
        }
        Long listVersion = event.getParentId();
        if (listVersion == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, listVersion.longValue());
        }
        Integer modelFramework = event.getPriority();
        if (modelFramework == null) {
            statement.bindNull(7);
        } else {
            // The int is widened to long for bindLong; a null Integer takes the bindNull branch
            // instead.
            statement.bindLong(7, (long) modelFramework.intValue());
        }
        Integer outState = event.getRank();
        if (outState == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, (long) outState.intValue());
        }
        String parameterInput = event.getLabel();
        if (parameterInput == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, parameterInput);
        }
        String specialPurposes = event.getDetails();
        if (specialPurposes == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, specialPurposes);
        }
        // endTime lands in activity, the column that MissDeleteByActivityQuery deletes by.
        statement.bindLong(11, event.getEndTime());
        // Stored as 1 for true and 0 for false.
        statement.bindLong(12, event.getEnabled() ? 1 : 0);
        PrioritySelector converter = this.dao.converters;
        BindingInfo binding = event.getConfig();
        // null check on the converter
        converter.getClass();
        // event.getConfig() must be non-null; only its value is stored.
        statement.bindLong(13, binding.value);
    }
}
