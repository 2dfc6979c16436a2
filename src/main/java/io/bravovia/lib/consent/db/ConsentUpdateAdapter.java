/*
 * Rewrites an existing `consents` row from a ConfigSnapshot, finding it by
 * `access_make_measurement` and setting all 88 columns. bind fills indices 1 to 88 with the same
 * layout ConsentInsertAdapter2 uses, then binds the version again at index 89 for the WHERE
 * clause. Because the same version goes into both the SET and the WHERE, the row keeps its key:
 * with version 5, column 1 is set to 5 on the row where it already equals 5. When no row holds
 * that version, the statement changes nothing.
 */
package io.bravovia.lib.consent.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.StatementBinder;
import io.bravovia.lib.cache.CacheInfo;
import io.bravovia.lib.cache.model.PackageId;
import io.bravovia.lib.campaign.Window2;
import io.bravovia.lib.cache.BooleanHolder;
import io.bravovia.lib.fetch.ConsentSettings;
import io.bravovia.lib.core2.ConsentAdvanced;
import io.bravovia.lib.core2.ConsentAssets;
import io.bravovia.lib.state3.SettingsSnapshot;
import io.bravovia.lib.sampling.ConfigSnapshot;
import io.bravovia.lib.cache.SessionSettings;

public final class ConsentUpdateAdapter extends EntityDeletionOrUpdateAdapter<ConfigSnapshot> {
  public ConsentUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Indices 1 to 88 come from the SET list in column order and 89 from the WHERE clause, so the
    // key is bound twice. With UPDATE OR ABORT, a constraint failure stops this statement and
    // rolls back its changes. The SET has no nullif, so a version of 0 is written as 0, and the
    // WHERE matches only a stored 0, never a NULL that the insert's nullif left.
    return "UPDATE OR ABORT `consents` SET `access_make_measurement` = ?,`activity` = ?,`allow_text` = ?,`timezonebitrange_field` = ?,`timezonefault_tolerance` = ?,`configparent` = ?,`comparent` = ?,`comconsent_record_created` = ?,`comis_ready` = ?,`comstarting` = ?,`traverseparent` = ?,`traversebyte_arr` = ?,`traversecmp_id` = ?,`traverseinit` = ?,`traversenetworks` = ?,`traverseos` = ?,`traverseresume_op` = ?,`traversestored_info` = ?,`traverseuri` = ?,`traversestopped` = ?,`traverseappId` = ?,`boundparent` = ?,`boundstarting` = ?,`boundasset_key` = ?,`boundandroid` = ?,`boundassets` = ?,`boundblock_size` = ?,`boundconsent_manager_provider_id` = ?,`boundcreated` = ?,`boundcritical_section` = ?,`boundcustom_purposes_consent` = ?,`boundis_initialized` = ?,`boundload_balancing` = ?,`boundpub_restriction_entry` = ?,`boundpublisher_purposes_transparency` = ?,`boundpurposes_transparency` = ?,`boundstart_invalid` = ?,`boundstop` = ?,`boundurl` = ?,`boundurl_invalid` = ?,`boundrestriction_type` = ?,`boundtraverse_map` = ?,`bounduse_non_standard_stocks` = ?,`boundvendor_max_vendor_id` = ?,`assetparent` = ?,`assetchained_methods` = ?,`assetclient_data` = ?,`assetconsent_manager_provider_version` = ?,`assetconsent_network` = ?,`asseterror_handler` = ?,`assetmissing` = ?,`assetmodel_fw` = ?,`assetparam_input` = ?,`assetpublisher_purposes_version` = ?,`assetspecial_feature_opt_ins` = ?,`assetspecial_features` = ?,`assetspecial_features_opt_ints` = ?,`assetconsent` = ?,`adparent` = ?,`adbinary_data` = ?,`addispatch_table` = ?,`adprivate_mode` = ?,`adtracking_system` = ?,`aduid_type` = ?,`grantparent` = ?,`grantemulator` = ?,`granterror_handling` = ?,`valueparent` = ?,`valuesegment_type` = ?,`valueselect_personalised_content` = ?,`valueclient_interact` = ?,`valuecontinuation` = ?,`valueexit_status` = ?,`valuefailed_request` = ?,`valueid_check` = ?,`valueinit_process` = ?,`valueobj_oriented` = ?,`valueobject_oriented` = ?,`valuepublisher_country_code` = ?,`valuesdk_controls` = ?,`valuestart_process` = ?,`valuetype_conversion` = ?,`valueuid` = ?,`valuevendors` = ?,`versionparent` = ?,`versioncmp_version` = ?,`versionfeature_set` = ?,`versionnum_custom_purposes` = ? WHERE `access_make_measurement` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ConfigSnapshot value) {
    // Column 1 is set to the same version the WHERE clause looks up at index 89, so a successful
    // update leaves the key unchanged: version 5 is matched as 5 and written back as 5.
    stmt.bindLong(1, value.version);
    stmt.bindLong(2, value.syncedAtEpochMillis);
    // Null ISO text goes in as NULL; the epoch millis at index 2 gets no such check.
    if (value.syncedAtIso == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.syncedAtIso);
    }
    // Nested objects are flattened as in the insert, but here an absent object overwrites whatever
    // the row held with NULL; for packageId that means both 4 and 5.
    final PackageId _tmpPackageId = value.packageId;
    if (_tmpPackageId != null) {
      if (_tmpPackageId.group == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, _tmpPackageId.group);
      }
      if (_tmpPackageId.id == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, _tmpPackageId.id);
      }
    } else {
      stmt.bindNull(4);
      stmt.bindNull(5);
    }
    // A null sampleFlag sets index 6 to NULL, while a present one stores 1 or 0; for example,
    // value true becomes 1.
    final BooleanHolder _tmpPermission = value.sampleFlag;
    if (_tmpPermission != null) {
      final int _tmp = _tmpPermission.value ? 1 : 0;
      stmt.bindLong(6, _tmp);
    } else {
      stmt.bindNull(6);
    }
    // network spans 7 to 10, and only source can be NULL while network exists.
    final ConsentSettings _tmpCoreSettings = value.network;
    if (_tmpCoreSettings != null) {
      final int _tmp_1 = _tmpCoreSettings.enabled ? 1 : 0;
      stmt.bindLong(7, _tmp_1);
      stmt.bindLong(8, _tmpCoreSettings.lastUpdated);
      if (_tmpCoreSettings.source == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindString(9, _tmpCoreSettings.source);
      }
      stmt.bindLong(10, _tmpCoreSettings.version);
    } else {
      // An absent network clears all four of its columns in the stored row.
      StatementBinder.bindNulls(stmt, 7, 8, 9, 10);
    }
    // This type is fully qualified because the imported name ConsentSettings belongs to the fetch
    // class used for network; this one fills 11 to 21.
    final io.bravovia.lib.consent.ConsentSettings _tmpConsentSettings = value.timing;
    if (_tmpConsentSettings != null) {
      final int _tmp_2 = _tmpConsentSettings.enabled ? 1 : 0;
      stmt.bindLong(11, _tmp_2);
      stmt.bindLong(12, _tmpConsentSettings.startTime);
      stmt.bindLong(13, _tmpConsentSettings.endTime);
      stmt.bindLong(14, _tmpConsentSettings.interval);
      stmt.bindLong(15, _tmpConsentSettings.count);
      stmt.bindLong(16, _tmpConsentSettings.lastSeen);
      stmt.bindLong(17, _tmpConsentSettings.expiry);
      stmt.bindLong(18, _tmpConsentSettings.updated);
      stmt.bindLong(19, _tmpConsentSettings.version);
      if (_tmpConsentSettings.name == null) {
        stmt.bindNull(20);
      } else {
        stmt.bindString(20, _tmpConsentSettings.name);
      }
      if (_tmpConsentSettings.value == null) {
        stmt.bindNull(21);
      } else {
        stmt.bindString(21, _tmpConsentSettings.value);
      }
    } else {
      // Eight indices via bindNulls, plus 19, 20 and 21 singly, blank the full timing run.
      StatementBinder.bindNulls(stmt, 11, 12, 13, 14);
      StatementBinder.bindNulls(stmt, 15, 16, 17, 18);
      stmt.bindNull(19);
      stmt.bindNull(20);
      stmt.bindNull(21);
    }
    final ConsentAdvanced _tmpAdvanced = value.consent;
    if (_tmpAdvanced != null) {
      // consent has three 0/1 flags, at 22, 24 and 40; the rest are longs, doubles, or the two
      // boxed values below.
      final int _tmp_3 = _tmpAdvanced.debugEnabled ? 1 : 0;
      stmt.bindLong(22, _tmp_3);
      stmt.bindLong(23, _tmpAdvanced.timeoutMs);
      final int _tmp_4 = _tmpAdvanced.verbose ? 1 : 0;
      stmt.bindLong(24, _tmp_4);
      stmt.bindLong(25, _tmpAdvanced.retryDelayMs);
      stmt.bindLong(26, _tmpAdvanced.batchSize);
      stmt.bindLong(27, _tmpAdvanced.maxBytes);
      // Only samplePercent, loadFactor and backoffFactor are doubles; every other value in this group is bound as a
      // long.
      stmt.bindDouble(28, _tmpAdvanced.samplePercent);
      stmt.bindLong(29, _tmpAdvanced.maxRetries);
      stmt.bindLong(30, _tmpAdvanced.cacheTtlMs);
      stmt.bindLong(31, _tmpAdvanced.pollIntervalMs);
      // priority and sizeLimit are boxed, so they may be NULL even when advanced is present.
      if (_tmpAdvanced.priority == null) {
        stmt.bindNull(32);
      } else {
        stmt.bindLong(32, _tmpAdvanced.priority);
      }
      if (_tmpAdvanced.sizeLimit == null) {
        stmt.bindNull(33);
      } else {
        stmt.bindLong(33, _tmpAdvanced.sizeLimit);
      }
      stmt.bindLong(34, _tmpAdvanced.queueCapacity);
      stmt.bindDouble(35, _tmpAdvanced.loadFactor);
      stmt.bindLong(36, _tmpAdvanced.connectTimeoutMs);
      stmt.bindDouble(37, _tmpAdvanced.backoffFactor);
      stmt.bindLong(38, _tmpAdvanced.readTimeoutMs);
      stmt.bindLong(39, _tmpAdvanced.concurrency);
      final int _tmp_5 = _tmpAdvanced.compressed ? 1 : 0;
      stmt.bindLong(40, _tmp_5);
      stmt.bindLong(41, _tmpAdvanced.idleTimeoutMs);
      stmt.bindLong(42, _tmpAdvanced.flushIntervalMs);
      stmt.bindLong(43, _tmpAdvanced.threadCount);
      stmt.bindLong(44, _tmpAdvanced.requestBudgetMs);
    } else {
      // Groups of four up to 41 and single calls for 42 to 44 set all 23 consent columns to NULL.
      StatementBinder.bindNulls(stmt, 22, 23, 24, 25);
      StatementBinder.bindNulls(stmt, 26, 27, 28, 29);
      StatementBinder.bindNulls(stmt, 30, 31, 32, 33);
      StatementBinder.bindNulls(stmt, 34, 35, 36, 37);
      StatementBinder.bindNulls(stmt, 38, 39, 40, 41);
      stmt.bindNull(42);
      stmt.bindNull(43);
      stmt.bindNull(44);
    }
    final ConsentAssets _tmpAssets = value.caching;
    if (_tmpAssets != null) {
      // caching stores its booleans at 45, 46 and 48 as 0/1 and keeps sampleRate at 55 as a
      // double.
      final int _tmp_6 = _tmpAssets.sendEnabled ? 1 : 0;
      stmt.bindLong(45, _tmp_6);
      final int _tmp_7 = _tmpAssets.retryEnabled ? 1 : 0;
      stmt.bindLong(46, _tmp_7);
      stmt.bindLong(47, _tmpAssets.timeoutMillis);
      final int _tmp_8 = _tmpAssets.compressed ? 1 : 0;
      stmt.bindLong(48, _tmp_8);
      stmt.bindLong(49, _tmpAssets.delayMillis);
      stmt.bindLong(50, _tmpAssets.ttlMillis);
      stmt.bindLong(51, _tmpAssets.intervalMillis);
      stmt.bindLong(52, _tmpAssets.maxAttempts);
      stmt.bindLong(53, _tmpAssets.batchSize);
      stmt.bindLong(54, _tmpAssets.priority);
      stmt.bindDouble(55, _tmpAssets.sampleRate);
      stmt.bindLong(56, _tmpAssets.backoffMillis);
      // Only workName is null-checked in caching, so 57 is the one caching column that can be NULL
      // while caching is present.
      if (_tmpAssets.workName == null) {
        stmt.bindNull(57);
      } else {
        stmt.bindString(57, _tmpAssets.workName);
      }
      stmt.bindLong(58, _tmpAssets.maxBytes);
    } else {
      // Indices 45 to 56 in three groups, then 57 and 58, clear the 14 caching columns.
      StatementBinder.bindNulls(stmt, 45, 46, 47, 48);
      StatementBinder.bindNulls(stmt, 49, 50, 51, 52);
      StatementBinder.bindNulls(stmt, 53, 54, 55, 56);
      stmt.bindNull(57);
      stmt.bindNull(58);
    }
    // ad fills 59 to 64 with flags at 59, 61 and 64; for example, consented false binds 0 at 64.
    final SessionSettings _tmpConfig = value.ad;
    if (_tmpConfig != null) {
      final int _tmp_9 = _tmpConfig.enabled ? 1 : 0;
      stmt.bindLong(59, _tmp_9);
      stmt.bindLong(60, _tmpConfig.timestampMillis);
      final int _tmp_10 = _tmpConfig.flagged ? 1 : 0;
      stmt.bindLong(61, _tmp_10);
      stmt.bindLong(62, _tmpConfig.retryCount);
      stmt.bindLong(63, _tmpConfig.durationMillis);
      final int _tmp_11 = _tmpConfig.consented ? 1 : 0;
      stmt.bindLong(64, _tmp_11);
    } else {
      // bindNulls covers 59 to 62, and the two single calls cover 63 and 64.
      StatementBinder.bindNulls(stmt, 59, 60, 61, 62);
      stmt.bindNull(63);
      stmt.bindNull(64);
    }
    // privacy occupies 65 to 67, and when it is null all three are set to NULL one by one.
    final Window2 _tmpWindow = value.privacy;
    if (_tmpWindow != null) {
      final int _tmp_12 = _tmpWindow.enabled ? 1 : 0;
      stmt.bindLong(65, _tmp_12);
      stmt.bindLong(66, _tmpWindow.startMillis);
      stmt.bindLong(67, _tmpWindow.endMillis);
    } else {
      stmt.bindNull(65);
      stmt.bindNull(66);
      stmt.bindNull(67);
    }
    final SettingsSnapshot _tmpSnapshot = value.flags;
    // flags takes 68 to 84; only enabled and resetOnStart are converted to 0/1, and the other
    // fifteen values are bound as longs.
    if (_tmpSnapshot != null) {
      final int _tmp_13 = _tmpSnapshot.enabled ? 1 : 0;
      stmt.bindLong(68, _tmp_13);
      stmt.bindLong(69, _tmpSnapshot.maxItems);
      final int _tmp_14 = _tmpSnapshot.resetOnStart ? 1 : 0;
      stmt.bindLong(70, _tmp_14);
      stmt.bindLong(71, _tmpSnapshot.pollIntervalMillis);
      stmt.bindLong(72, _tmpSnapshot.connectTimeoutMillis);
      stmt.bindLong(73, _tmpSnapshot.readTimeoutMillis);
      stmt.bindLong(74, _tmpSnapshot.maxRetries);
      stmt.bindLong(75, _tmpSnapshot.cacheTtlMillis);
      stmt.bindLong(76, _tmpSnapshot.cacheMaxEntries);
      stmt.bindLong(77, _tmpSnapshot.maxPayloadBytes);
      stmt.bindLong(78, _tmpSnapshot.batchSize);
      stmt.bindLong(79, _tmpSnapshot.batchWaitMillis);
      stmt.bindLong(80, _tmpSnapshot.adIdTtlMillis);
      stmt.bindLong(81, _tmpSnapshot.initTimeoutMillis);
      stmt.bindLong(82, _tmpSnapshot.recentBatchLimit);
      stmt.bindLong(83, _tmpSnapshot.flushCooldownMillis);
      stmt.bindLong(84, _tmpSnapshot.maxFailureHandling);
    } else {
      // Sixteen indices through bindNulls, plus 84 on its own, clear the flags run.
      StatementBinder.bindNulls(stmt, 68, 69, 70, 71);
      StatementBinder.bindNulls(stmt, 72, 73, 74, 75);
      StatementBinder.bindNulls(stmt, 76, 77, 78, 79);
      StatementBinder.bindNulls(stmt, 80, 81, 82, 83);
      stmt.bindNull(84);
    }
    // cacheInfo ends the SET list at 88; its three strings are each null-checked, but its flag is
    // not.
    final CacheInfo _tmpCacheInfo = value.cacheInfo;
    if (_tmpCacheInfo != null) {
      final int _tmp_15 = _tmpCacheInfo.valid ? 1 : 0;
      stmt.bindLong(85, _tmp_15);
      if (_tmpCacheInfo.name == null) {
        stmt.bindNull(86);
      } else {
        stmt.bindString(86, _tmpCacheInfo.name);
      }
      if (_tmpCacheInfo.value == null) {
        stmt.bindNull(87);
      } else {
        stmt.bindString(87, _tmpCacheInfo.value);
      }
      if (_tmpCacheInfo.type == null) {
        stmt.bindNull(88);
      } else {
        stmt.bindString(88, _tmpCacheInfo.type);
      }
    } else {
      StatementBinder.bindNulls(stmt, 85, 86, 87, 88);
    }
    // Index 89 is the WHERE parameter, bound after all 88 SET values; it gets the raw version, so
    // a version of 0 targets rows that store 0.
    stmt.bindLong(89, value.version);
  }
}
