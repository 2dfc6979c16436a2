/*
 * Copies one ConfigSnapshot and its nested setting groups into the 88 placeholders of a single
 * INSERT OR IGNORE statement for the consents table. Room's insertion adapter compiles the SQL
 * from createQuery and calls bind with each entity to fill the placeholders before it runs the
 * insert. bind walks the snapshot in column order: the top-level fields first, then package id,
 * sample flag, network, timing, consent, caching, ad, privacy, flags and cacheInfo. When a nested
 * group is null, the whole index range for that group is bound through the null branch, so every
 * placeholder gets a value on every call.
 */
package io.bravovia.lib.consent.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.StatementBinder;
import io.bravovia.lib.cache.CacheInfo;
import io.bravovia.lib.cache.SessionSettings;
import io.bravovia.lib.cache.model.PackageId;
import io.bravovia.lib.campaign.Window2;
import io.bravovia.lib.cache.BooleanHolder;
import io.bravovia.lib.fetch.ConsentSettings;
import io.bravovia.lib.core2.ConsentAdvanced;
import io.bravovia.lib.core2.ConsentAssets;
import io.bravovia.lib.state3.SettingsSnapshot;
import io.bravovia.lib.sampling.ConfigSnapshot;

/**
 * Entities reach bind as plain Objects through the raw EntityInsertionAdapter type, so the only
 * thing that ties them to ConfigSnapshot is the cast inside bind.
 */
public final class ConsentInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Any object that is not a ConfigSnapshot throws ClassCastException here, before any index
        // is bound.
        ConfigSnapshot snapshot = (ConfigSnapshot) obj;
        // Index 1 feeds nullif(?, 0) in the query, so a version of 0 is stored as NULL and any
        // other value is stored as given: version 7 stores 7, version 0 stores NULL.
        supportSQLiteStatement.bindLong(1, snapshot.version);
        supportSQLiteStatement.bindLong(2, snapshot.syncedAtEpochMillis);
        // Every nullable text column in this method follows the same pattern. A null string is
        // bound with bindNull, and only a non-null string goes to bindString.
        String name = snapshot.syncedAtIso;
        if (name == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, name);
        }
        // A missing PackageId sets both of its columns, 4 and 5, to NULL. A present PackageId can
        // still have either part null, and each part is checked on its own.
        PackageId packageId = snapshot.packageId;
        if (packageId != null) {
            String packageName = packageId.group;
            if (packageName == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, packageName);
            }
            String packageVersion = packageId.id;
            if (packageVersion != null) {
                supportSQLiteStatement.bindString(5, packageVersion);
            } else {
                supportSQLiteStatement.bindNull(5);
            }
        } else {
            supportSQLiteStatement.bindNull(4);
            supportSQLiteStatement.bindNull(5);
        }
        // Booleans are stored as integers: true as 1, false as 0, and a missing holder as NULL.
        // Column 6 therefore has three possible states.
        BooleanHolder booleanHolder = snapshot.sampleFlag;
        if (booleanHolder != null) {
            supportSQLiteStatement.bindLong(6, booleanHolder.value ? 1 : 0);
        } else {
            supportSQLiteStatement.bindNull(6);
        }
        // The network group spans indexes 7 to 10. The else branch passes exactly those four
        // indexes so the range stays fully bound.
        ConsentSettings consentSettings = snapshot.network;
        if (consentSettings != null) {
            // The enabled flag is stored as 1 or 0. lastUpdated and version are bound as longs
            // without any null check because they are primitive fields.
            supportSQLiteStatement.bindLong(7, consentSettings.enabled ? 1 : 0);
            supportSQLiteStatement.bindLong(8, consentSettings.lastUpdated);
            String label = consentSettings.source;
            if (label == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, label);
            }
            supportSQLiteStatement.bindLong(10, consentSettings.version);
        } else {
            StatementBinder.bindNulls(supportSQLiteStatement, 7, 8, 9, 10);
        }
        // This second ConsentSettings type comes from the consent package, so it is written with
        // its fully qualified name to keep it apart from the imported fetch type.
        io.bravovia.lib.consent.ConsentSettings consentSettings2 = snapshot.timing;
        if (consentSettings2 != null) {
            // Indexes 11 to 19 are numeric and 20 and 21 are text. That makes eleven slots, which
            // the else branch covers as 4 + 4 + 1 + 1 + 1.
            supportSQLiteStatement.bindLong(11, consentSettings2.enabled ? 1 : 0);
            supportSQLiteStatement.bindLong(12, consentSettings2.startTime);
            supportSQLiteStatement.bindLong(13, consentSettings2.endTime);
            supportSQLiteStatement.bindLong(14, consentSettings2.interval);
            supportSQLiteStatement.bindLong(15, consentSettings2.count);
            supportSQLiteStatement.bindLong(16, consentSettings2.lastSeen);
            supportSQLiteStatement.bindLong(17, consentSettings2.expiry);
            supportSQLiteStatement.bindLong(18, consentSettings2.updated);
            supportSQLiteStatement.bindLong(19, consentSettings2.version);
            String settingsName = consentSettings2.name;
            if (settingsName == null) {
                supportSQLiteStatement.bindNull(20);
            } else {
                supportSQLiteStatement.bindString(20, settingsName);
            }
            String settingsValue = consentSettings2.value;
            if (settingsValue == null) {
                supportSQLiteStatement.bindNull(21);
            } else {
                supportSQLiteStatement.bindString(21, settingsValue);
            }
        } else {
            StatementBinder.bindNulls(supportSQLiteStatement, 11, 12, 13, 14);
            StatementBinder.bindNulls(supportSQLiteStatement, 15, 16, 17, 18);
            supportSQLiteStatement.bindNull(19);
            supportSQLiteStatement.bindNull(20);
            supportSQLiteStatement.bindNull(21);
        }
        // Indexes 22 to 44 are the bound columns, with debugEnabled in boundparent. samplePercent,
        // loadFactor and backoffFactor are bound as doubles.
        ConsentAdvanced window = snapshot.consent;
        if (window != null) {
            supportSQLiteStatement.bindLong(22, window.debugEnabled ? 1 : 0);
            supportSQLiteStatement.bindLong(23, window.timeoutMs);
            supportSQLiteStatement.bindLong(24, window.verbose ? 1 : 0);
            supportSQLiteStatement.bindLong(25, window.retryDelayMs);
            supportSQLiteStatement.bindLong(26, window.batchSize);
            supportSQLiteStatement.bindLong(27, window.maxBytes);
            supportSQLiteStatement.bindDouble(28, window.samplePercent);
            supportSQLiteStatement.bindLong(29, window.maxRetries);
            supportSQLiteStatement.bindLong(30, window.cacheTtlMs);
            supportSQLiteStatement.bindLong(31, window.pollIntervalMs);
            // priority and sizeLimit are boxed, so unlike the primitive fields around them they
            // can be absent, and then they bind NULL. A present value is unboxed first: a priority
            // of 3 binds 3.
            Integer level = window.priority;
            if (level == null) {
                supportSQLiteStatement.bindNull(32);
            } else {
                supportSQLiteStatement.bindLong(32, level.intValue());
            }
            Long limit = window.sizeLimit;
            if (limit == null) {
                supportSQLiteStatement.bindNull(33);
            } else {
                supportSQLiteStatement.bindLong(33, limit.longValue());
            }
            supportSQLiteStatement.bindLong(34, window.queueCapacity);
            supportSQLiteStatement.bindDouble(35, window.loadFactor);
            supportSQLiteStatement.bindLong(36, window.connectTimeoutMs);
            supportSQLiteStatement.bindDouble(37, window.backoffFactor);
            supportSQLiteStatement.bindLong(38, window.readTimeoutMs);
            supportSQLiteStatement.bindLong(39, window.concurrency);
            supportSQLiteStatement.bindLong(40, window.compressed ? 1 : 0);
            supportSQLiteStatement.bindLong(41, window.idleTimeoutMs);
            supportSQLiteStatement.bindLong(42, window.flushIntervalMs);
            supportSQLiteStatement.bindLong(43, window.threadCount);
            supportSQLiteStatement.bindLong(44, window.requestBudgetMs);
        } else {
            // The null branch covers the 23 indexes from 22 to 44 as five groups of four plus
            // three single calls. Adding a field to ConsentAdvanced means extending both branches
            // and the column list in createQuery together.
            StatementBinder.bindNulls(supportSQLiteStatement, 22, 23, 24, 25);
            StatementBinder.bindNulls(supportSQLiteStatement, 26, 27, 28, 29);
            StatementBinder.bindNulls(supportSQLiteStatement, 30, 31, 32, 33);
            StatementBinder.bindNulls(supportSQLiteStatement, 34, 35, 36, 37);
            StatementBinder.bindNulls(supportSQLiteStatement, 38, 39, 40, 41);
            supportSQLiteStatement.bindNull(42);
            supportSQLiteStatement.bindNull(43);
            supportSQLiteStatement.bindNull(44);
        }
        // Indexes 45 to 58 are the asset columns. sampleRate is the only double, and workName the only text.
        ConsentAssets assets = snapshot.caching;
        if (assets != null) {
            // Five flags in this group (sendEnabled, retryEnabled, compressed and the others bound
            // with ? 1 : 0) are stored as 1 or 0, next to the millisecond and count longs.
            supportSQLiteStatement.bindLong(45, assets.sendEnabled ? 1 : 0);
            supportSQLiteStatement.bindLong(46, assets.retryEnabled ? 1 : 0);
            supportSQLiteStatement.bindLong(47, assets.timeoutMillis);
            supportSQLiteStatement.bindLong(48, assets.compressed ? 1 : 0);
            supportSQLiteStatement.bindLong(49, assets.delayMillis);
            supportSQLiteStatement.bindLong(50, assets.ttlMillis);
            supportSQLiteStatement.bindLong(51, assets.intervalMillis);
            supportSQLiteStatement.bindLong(52, assets.maxAttempts);
            supportSQLiteStatement.bindLong(53, assets.batchSize);
            supportSQLiteStatement.bindLong(54, assets.priority);
            supportSQLiteStatement.bindDouble(55, assets.sampleRate);
            supportSQLiteStatement.bindLong(56, assets.backoffMillis);
            String key = assets.workName;
            if (key == null) {
                supportSQLiteStatement.bindNull(57);
            } else {
                supportSQLiteStatement.bindString(57, key);
            }
            supportSQLiteStatement.bindLong(58, assets.maxBytes);
        } else {
            // The fourteen indexes from 45 to 58 are nulled as three groups of four plus 57 and
            // 58, matching the bound branch.
            StatementBinder.bindNulls(supportSQLiteStatement, 45, 46, 47, 48);
            StatementBinder.bindNulls(supportSQLiteStatement, 49, 50, 51, 52);
            StatementBinder.bindNulls(supportSQLiteStatement, 53, 54, 55, 56);
            supportSQLiteStatement.bindNull(57);
            supportSQLiteStatement.bindNull(58);
        }
        // The ad group takes indexes 59 to 64. It holds three flags stored as 1 or 0 (enabled,
        // flagged, consented) and three longs.
        SessionSettings configSnapshot2 = snapshot.ad;
        if (configSnapshot2 != null) {
            supportSQLiteStatement.bindLong(59, configSnapshot2.enabled ? 1 : 0);
            supportSQLiteStatement.bindLong(60, configSnapshot2.timestampMillis);
            supportSQLiteStatement.bindLong(61, configSnapshot2.flagged ? 1 : 0);
            supportSQLiteStatement.bindLong(62, configSnapshot2.retryCount);
            supportSQLiteStatement.bindLong(63, configSnapshot2.durationMillis);
            supportSQLiteStatement.bindLong(64, configSnapshot2.consented ? 1 : 0);
        } else {
            // Six indexes are covered here, as one group of four plus 63 and 64.
            StatementBinder.bindNulls(supportSQLiteStatement, 59, 60, 61, 62);
            supportSQLiteStatement.bindNull(63);
            supportSQLiteStatement.bindNull(64);
        }
        // The privacy group uses 65 to 67: one flag followed by the start and end millisecond
        // values.
        Window2 window2 = snapshot.privacy;
        if (window2 != null) {
            supportSQLiteStatement.bindLong(65, window2.enabled ? 1 : 0);
            supportSQLiteStatement.bindLong(66, window2.startMillis);
            supportSQLiteStatement.bindLong(67, window2.endMillis);
        } else {
            supportSQLiteStatement.bindNull(65);
            supportSQLiteStatement.bindNull(66);
            supportSQLiteStatement.bindNull(67);
        }
        // Indexes 68 to 84 are the value columns. enabled and resetOnStart are stored as 1 or 0, and the
        // rest as integers.
        SettingsSnapshot settingsSnapshot = snapshot.flags;
        if (settingsSnapshot != null) {
            supportSQLiteStatement.bindLong(68, settingsSnapshot.enabled ? 1 : 0);
            supportSQLiteStatement.bindLong(69, settingsSnapshot.maxItems);
            supportSQLiteStatement.bindLong(70, settingsSnapshot.resetOnStart ? 1 : 0);
            supportSQLiteStatement.bindLong(71, settingsSnapshot.pollIntervalMillis);
            supportSQLiteStatement.bindLong(72, settingsSnapshot.connectTimeoutMillis);
            supportSQLiteStatement.bindLong(73, settingsSnapshot.readTimeoutMillis);
            supportSQLiteStatement.bindLong(74, settingsSnapshot.maxRetries);
            supportSQLiteStatement.bindLong(75, settingsSnapshot.cacheTtlMillis);
            supportSQLiteStatement.bindLong(76, settingsSnapshot.cacheMaxEntries);
            supportSQLiteStatement.bindLong(77, settingsSnapshot.maxPayloadBytes);
            supportSQLiteStatement.bindLong(78, settingsSnapshot.batchSize);
            supportSQLiteStatement.bindLong(79, settingsSnapshot.batchWaitMillis);
            supportSQLiteStatement.bindLong(80, settingsSnapshot.adIdTtlMillis);
            supportSQLiteStatement.bindLong(81, settingsSnapshot.initTimeoutMillis);
            supportSQLiteStatement.bindLong(82, settingsSnapshot.recentBatchLimit);
            supportSQLiteStatement.bindLong(83, settingsSnapshot.flushCooldownMillis);
            supportSQLiteStatement.bindLong(84, settingsSnapshot.maxFailureHandling);
        } else {
            // The seventeen indexes from 68 to 84 are nulled as four groups of four plus 84.
            StatementBinder.bindNulls(supportSQLiteStatement, 68, 69, 70, 71);
            StatementBinder.bindNulls(supportSQLiteStatement, 72, 73, 74, 75);
            StatementBinder.bindNulls(supportSQLiteStatement, 76, 77, 78, 79);
            StatementBinder.bindNulls(supportSQLiteStatement, 80, 81, 82, 83);
            supportSQLiteStatement.bindNull(84);
        }
        // cacheInfo fills the last four placeholders, 85 to 88: one flag and three nullable
        // strings.
        CacheInfo cacheInfo = snapshot.cacheInfo;
        if (cacheInfo != null) {
            supportSQLiteStatement.bindLong(85, cacheInfo.valid ? 1 : 0);
            String cacheName = cacheInfo.name;
            if (cacheName == null) {
                supportSQLiteStatement.bindNull(86);
            } else {
                supportSQLiteStatement.bindString(86, cacheName);
            }
            String cacheValue = cacheInfo.value;
            if (cacheValue == null) {
                supportSQLiteStatement.bindNull(87);
            } else {
                supportSQLiteStatement.bindString(87, cacheValue);
            }
            String cacheType = cacheInfo.type;
            if (cacheType == null) {
                supportSQLiteStatement.bindNull(88);
                // Both branches return because index 88 is the final placeholder, so nothing is
                // left to bind after it.
                return;
            } else {
                supportSQLiteStatement.bindString(88, cacheType);
                return;
            }
        } else {
            StatementBinder.bindNulls(supportSQLiteStatement, 85, 86, 87, 88);
        }
    }

    /**
     * The database is passed to Room's adapter, which uses it to compile and run the insert
     * statement.
     */
    public ConsentInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The column list and the placeholder list must keep the same length and order as the
        // indexes in bind: 88 columns and 88 placeholders. OR IGNORE makes SQLite skip a row that
        // breaks a UNIQUE, NOT NULL, CHECK or primary key constraint instead of failing. Only the
        // first placeholder is wrapped in nullif.
        return "INSERT OR IGNORE INTO `consents` (`access_make_measurement`,`activity`,`allow_text`,`timezonebitrange_field`,`timezonefault_tolerance`,`configparent`,`comparent`,`comconsent_record_created`,`comis_ready`,`comstarting`,`traverseparent`,`traversebyte_arr`,`traversecmp_id`,`traverseinit`,`traversenetworks`,`traverseos`,`traverseresume_op`,`traversestored_info`,`traverseuri`,`traversestopped`,`traverseappId`,`boundparent`,`boundstarting`,`boundasset_key`,`boundandroid`,`boundassets`,`boundblock_size`,`boundconsent_manager_provider_id`,`boundcreated`,`boundcritical_section`,`boundcustom_purposes_consent`,`boundis_initialized`,`boundload_balancing`,`boundpub_restriction_entry`,`boundpublisher_purposes_transparency`,`boundpurposes_transparency`,`boundstart_invalid`,`boundstop`,`boundurl`,`boundurl_invalid`,`boundrestriction_type`,`boundtraverse_map`,`bounduse_non_standard_stocks`,`boundvendor_max_vendor_id`,`assetparent`,`assetchained_methods`,`assetclient_data`,`assetconsent_manager_provider_version`,`assetconsent_network`,`asseterror_handler`,`assetmissing`,`assetmodel_fw`,`assetparam_input`,`assetpublisher_purposes_version`,`assetspecial_feature_opt_ins`,`assetspecial_features`,`assetspecial_features_opt_ints`,`assetconsent`,`adparent`,`adbinary_data`,`addispatch_table`,`adprivate_mode`,`adtracking_system`,`aduid_type`,`grantparent`,`grantemulator`,`granterror_handling`,`valueparent`,`valuesegment_type`,`valueselect_personalised_content`,`valueclient_interact`,`valuecontinuation`,`valueexit_status`,`valuefailed_request`,`valueid_check`,`valueinit_process`,`valueobj_oriented`,`valueobject_oriented`,`valuepublisher_country_code`,`valuesdk_controls`,`valuestart_process`,`valuetype_conversion`,`valueuid`,`valuevendors`,`versionparent`,`versioncmp_version`,`versionfeature_set`,`versionnum_custom_purposes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
