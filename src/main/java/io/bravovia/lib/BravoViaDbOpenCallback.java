/*
 * Builds, tears down and checks the Room schema for BravoViaDb_Impl, and forwards each lifecycle
 * stage to the callbacks registered on that database. Room's open helper drives the stages. A new
 * file gets createAllTables and then onCreate. An upgrade with migrations gets onPreMigrate, then
 * the migrations, then onValidateSchema and onPostMigrate. A destructive upgrade gets
 * dropAllTables and then createAllTables. Every open ends in onOpen. All state shared between the
 * stages goes through the single db field, which every callback method reads through static
 * accessors on BravoViaDb_Impl.
 */
package io.bravovia.lib;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.bravovia.lib.db.BravoViaDb_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open-helper delegate for BravoViaDb_Impl. It creates, drops and checks sixteen tables plus
 * room_master_table, and runs the database's registered callbacks at each stage. The schema is
 * written twice: once as SQL in createAllTables and once as expected TableInfo in
 * onValidateSchema. A column, type, nullability or index changed in one place must be changed the
 * same way in the other, or every open of an existing file fails validation.
 */
public final class BravoViaDbOpenCallback extends RoomOpenHelper.Delegate {

    /**
     * Holds the database whose callback lists and open connection the lifecycle methods read and
     * update. It is final and set once in the constructor, so every stage of one helper's life
     * works against the same instance.
     */
    public final BravoViaDb_Impl db;

    /**
     * Wraps the given database for Room's open helper. No SQL runs here; tables are created,
     * dropped or checked only when Room later calls the overridden methods.
     */
    public BravoViaDbOpenCallback(BravoViaDb_Impl bravoViaDb_Impl) {
        // Passes 40 to RoomOpenHelper.Delegate as the schema version Room compares with the
        // version stored in the file. If the tables below change but this number does not,
        // existing files are not migrated and onValidateSchema rejects them on open.
        super(40);
        this.db = bravoViaDb_Impl;
    }

    /**
     * Creates every table, index and the room_master_table row. Room calls this for a new file and
     * again after dropAllTables during a destructive migration. Every statement uses IF NOT
     * EXISTS, so a second run against tables that already exist does not fail on them.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The paired table's unique index covers byte_size, code_quality and custom_exception, all
        // NOT NULL. For example, two rows with byte_size 10, code_quality 0.5 and custom_exception
        // 2.0 collide, while changing custom_exception to 2.5 in one of them avoids the clash. The
        // five REAL columns from disclosed_vendor to lang_support accept NULL. The plain byte_size
        // index only speeds up lookups.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `paired` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `advertising` INTEGER NOT NULL, `byte_size` INTEGER NOT NULL, `code_quality` REAL NOT NULL, `custom_exception` REAL NOT NULL, `default_locale` TEXT NOT NULL, `disclosed_vendor` REAL, `end_vendor_id` REAL, `fingerprint` REAL, `identifier_invalid` REAL, `lang_support` REAL, `argument` INTEGER NOT NULL, `allow_text` TEXT NOT NULL)", "CREATE INDEX IF NOT EXISTS `index_paired_access_make_measurement` ON `paired` (`access_make_measurement`)", "CREATE INDEX IF NOT EXISTS `index_paired_byte_size` ON `paired` (`byte_size`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_paired_byte_size_code_quality_custom_exception` ON `paired` (`byte_size`, `code_quality`, `custom_exception`)");
        // The unique bravovia index spans six NOT NULL columns. Any two rows that agree on
        // activity, user, command_line, consent_language, fetched_data and use_non_standard_stacks
        // collide, unless the insert names its own conflict strategy. The allow_text index speeds
        // up lookups and does not restrict values.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `bravovia` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `out_of_bounds` TEXT NOT NULL, `fallback_plan` TEXT NOT NULL, `src_code` TEXT NOT NULL, `result_set` TEXT NOT NULL, `command_line` TEXT NOT NULL, `consent_language` TEXT NOT NULL, `user` TEXT NOT NULL, `fetched_data` INTEGER NOT NULL, `max_vendor_id` TEXT NOT NULL, `measure_ad_performance` INTEGER NOT NULL, `msg_format` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `allow_text` TEXT NOT NULL, `use_non_standard_stacks` TEXT NOT NULL)", "CREATE INDEX IF NOT EXISTS `index_bravovia_access_make_measurement` ON `bravovia` (`access_make_measurement`)", "CREATE INDEX IF NOT EXISTS `index_bravovia_allow_text` ON `bravovia` (`allow_text`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_bravovia_activity_user_command_line_consent_language_fetched_data_use_non_standard_stacks` ON `bravovia` (`activity`, `user`, `command_line`, `consent_language`, `fetched_data`, `use_non_standard_stacks`)");
        // The resolver table has no unique index, so identical rows are allowed apart from their
        // autoincrement key. The decoding table is created at the end of this call, and its
        // indexes follow in the next call. SQLite cannot build an index on a table that does not
        // yet exist, so the table statement has to come before its indexes.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `resolver` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `factory_method` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `vendor_bitrange_field` INTEGER NOT NULL, `allow_text` TEXT NOT NULL)", "CREATE INDEX IF NOT EXISTS `index_resolver_access_make_measurement` ON `resolver` (`access_make_measurement`)", "CREATE INDEX IF NOT EXISTS `index_resolver_allow_text` ON `resolver` (`allow_text`)", "CREATE TABLE IF NOT EXISTS `decoding` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activity` INTEGER NOT NULL, `background_task` TEXT, `bytes_array` TEXT, `create_personalised_ads` INTEGER, `debugging_tools` TEXT NOT NULL, `required_spec` INTEGER, `special_purpose` INTEGER NOT NULL, `is_a_range` INTEGER NOT NULL, `network_security` INTEGER NOT NULL, `uri_invalid` TEXT, `argument` INTEGER NOT NULL, `allow_text` TEXT NOT NULL)");
        // Three of the six columns in the decoding unique index can be NULL: background_task,
        // bytes_array and create_personalised_ads. SQLite treats NULLs in a unique index as
        // distinct from each other. Two rows with the same debugging_tools, is_a_range and
        // special_purpose, both with a NULL background_task, therefore do not collide. The list
        // table created here has no unique constraint.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_decoding_access_make_measurement` ON `decoding` (`access_make_measurement`)", "CREATE INDEX IF NOT EXISTS `index_decoding_is_a_range` ON `decoding` (`is_a_range`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_decoding_debugging_tools_is_a_range_special_purpose_background_task_bytes_array_create_personalised_ads` ON `decoding` (`debugging_tools`, `is_a_range`, `special_purpose`, `background_task`, `bytes_array`, `create_personalised_ads`)", "CREATE TABLE IF NOT EXISTS `list` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `allowed_vendors` TEXT, `activity` INTEGER NOT NULL, `allow_text` TEXT NOT NULL, `except_handle` INTEGER, `out_of_bounds` TEXT NOT NULL, `get_granted` INTEGER, `identifier_check` INTEGER)");
        // The list table only gets the index on its key column. The objects table created here has
        // all of its columns NOT NULL, and its remaining indexes come in the next call.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_list_access_make_measurement` ON `list` (`access_make_measurement`)", "CREATE TABLE IF NOT EXISTS `objects` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `args` TEXT NOT NULL, `app_start` TEXT NOT NULL, `app_stop` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `allow_text` TEXT NOT NULL, `argument` INTEGER NOT NULL, `binding` INTEGER NOT NULL, `coroutine_eng` INTEGER NOT NULL)", "CREATE INDEX IF NOT EXISTS `index_objects_access_make_measurement` ON `objects` (`access_make_measurement`)", "CREATE INDEX IF NOT EXISTS `index_objects_allow_text` ON `objects` (`allow_text`)");
        // The objects unique index rejects a second row with the same app_stop, args and
        // app_start. For example, app_stop 7, args "a" and app_start "b" can appear only once. The
        // iab table created here allows NULL in publisher_cc and perm_granted.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_objects_activity` ON `objects` (`activity`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_objects_app_stop_args_app_start` ON `objects` (`app_stop`, `args`, `app_start`)", "CREATE TABLE IF NOT EXISTS `iab` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_start` TEXT NOT NULL, `app_stop` INTEGER NOT NULL, `publisher_cc` TEXT, `perm_granted` TEXT, `activity` INTEGER NOT NULL, `allow_text` TEXT NOT NULL, `argument` INTEGER NOT NULL, `binding` INTEGER NOT NULL)", "CREATE INDEX IF NOT EXISTS `index_iab_access_make_measurement` ON `iab` (`access_make_measurement`)");
        // The iab unique index ends with the nullable perm_granted and publisher_cc, so rows with
        // NULL in either column never conflict, even when app_stop and app_start match. The miss
        // table that follows allows NULL in five columns: list_version, model_framework,
        // out_state, parameter_input and special_purposes.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_iab_allow_text` ON `iab` (`allow_text`)", "CREATE INDEX IF NOT EXISTS `index_iab_activity` ON `iab` (`activity`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_iab_app_stop_app_start_perm_granted_publisher_cc` ON `iab` (`app_stop`, `app_start`, `perm_granted`, `publisher_cc`)", "CREATE TABLE IF NOT EXISTS `miss` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_start` TEXT NOT NULL, `app_stop` INTEGER NOT NULL, `allow_text` TEXT NOT NULL, `is_purpose_one_treatment` TEXT NOT NULL, `list_version` INTEGER, `model_framework` INTEGER, `out_state` INTEGER, `parameter_input` TEXT, `special_purposes` TEXT, `activity` INTEGER NOT NULL, `argument` INTEGER NOT NULL, `binding` INTEGER NOT NULL)");
        // Four of the six columns in the miss unique index are nullable: model_framework,
        // list_version, parameter_input and special_purposes. Rows are only forced apart when all
        // six are non-NULL and equal. out_state is nullable but outside the index, so it never
        // takes part in a conflict.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_miss_access_make_measurement` ON `miss` (`access_make_measurement`)", "CREATE INDEX IF NOT EXISTS `index_miss_allow_text` ON `miss` (`allow_text`)", "CREATE INDEX IF NOT EXISTS `index_miss_activity` ON `miss` (`activity`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_miss_app_stop_is_purpose_one_treatment_model_framework_list_version_parameter_input_special_purposes` ON `miss` (`app_stop`, `is_purpose_one_treatment`, `model_framework`, `list_version`, `parameter_input`, `special_purposes`)");
        // All columns of the allow table are NOT NULL. Its unique index is created at the start of
        // the next call, after the table itself.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `allow` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_start` TEXT NOT NULL, `app_stop` INTEGER NOT NULL, `purpose_stat` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `allow_text` TEXT NOT NULL, `argument` INTEGER NOT NULL, `binding` INTEGER NOT NULL)", "CREATE INDEX IF NOT EXISTS `index_allow_access_make_measurement` ON `allow` (`access_make_measurement`)", "CREATE INDEX IF NOT EXISTS `index_allow_allow_text` ON `allow` (`allow_text`)", "CREATE INDEX IF NOT EXISTS `index_allow_activity` ON `allow` (`activity`)");
        // The allow unique index means one app_stop and app_start pair can hold each purpose_stat
        // value only once. The adapters table created here has a single nullable column,
        // start_vendor.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE UNIQUE INDEX IF NOT EXISTS `index_allow_app_stop_app_start_purpose_stat` ON `allow` (`app_stop`, `app_start`, `purpose_stat`)", "CREATE TABLE IF NOT EXISTS `adapters` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_start` TEXT NOT NULL, `app_stop` INTEGER NOT NULL, `allow_text` TEXT NOT NULL, `is_range_encoding` TEXT NOT NULL, `is_started` TEXT NOT NULL, `activity` INTEGER NOT NULL, `argument` INTEGER NOT NULL, `binding` INTEGER NOT NULL, `start_vendor` TEXT)", "CREATE INDEX IF NOT EXISTS `index_adapters_access_make_measurement` ON `adapters` (`access_make_measurement`)", "CREATE INDEX IF NOT EXISTS `index_adapters_allow_text` ON `adapters` (`allow_text`)");
        // The adapters unique index includes the nullable start_vendor. Two rows that match on the
        // other four columns but both have a NULL start_vendor are therefore accepted. The string
        // table created here has every column NOT NULL.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_adapters_activity` ON `adapters` (`activity`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_adapters_app_stop_app_start_is_range_encoding_is_started_start_vendor` ON `adapters` (`app_stop`, `app_start`, `is_range_encoding`, `is_started`, `start_vendor`)", "CREATE TABLE IF NOT EXISTS `string` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_start` TEXT NOT NULL, `app_stop` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `allow_text` TEXT NOT NULL, `argument` INTEGER NOT NULL, `binding` INTEGER NOT NULL)", "CREATE INDEX IF NOT EXISTS `index_string_access_make_measurement` ON `string` (`access_make_measurement`)");
        // The string unique index allows one row per app_stop and app_start pair. For example,
        // app_stop 3 with app_start "x" can be stored once, and app_stop 4 with "x" is a separate
        // key. The post table created here allows NULL in user and skip_step.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_string_allow_text` ON `string` (`allow_text`)", "CREATE INDEX IF NOT EXISTS `index_string_activity` ON `string` (`activity`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_string_app_stop_app_start` ON `string` (`app_stop`, `app_start`)", "CREATE TABLE IF NOT EXISTS `post` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `default_consent` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `arg_handle` INTEGER NOT NULL, `user` TEXT, `skip_step` TEXT, `allow_text` TEXT NOT NULL)");
        // The unique post index on activity alone allows at most one row for each activity value.
        // The arguments table created here is followed by its indexes in the next call.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_post_access_make_measurement` ON `post` (`access_make_measurement`)", "CREATE INDEX IF NOT EXISTS `index_post_allow_text` ON `post` (`allow_text`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_post_activity` ON `post` (`activity`)", "CREATE TABLE IF NOT EXISTS `arguments` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stats_collect` INTEGER NOT NULL, `app_start` TEXT NOT NULL, `app_stop` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `allow_text` TEXT NOT NULL, `argument` INTEGER NOT NULL, `binding` INTEGER NOT NULL)");
        // The arguments unique index places stats_collect between app_stop and app_start. The
        // validation entry for this index must list the columns in that same order.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_arguments_access_make_measurement` ON `arguments` (`access_make_measurement`)", "CREATE INDEX IF NOT EXISTS `index_arguments_allow_text` ON `arguments` (`allow_text`)", "CREATE INDEX IF NOT EXISTS `index_arguments_activity` ON `arguments` (`activity`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_arguments_app_stop_stats_collect_app_start` ON `arguments` (`app_stop`, `stats_collect`, `app_start`)");
        // The consents table has 88 columns and only an index on its key, with no unique
        // constraint, so rows with identical contents are allowed. Its nullable columns are
        // comis_ready, boundis_initialized, boundload_balancing and the four version-prefixed
        // columns. The min table created here adds a NOT NULL code_coverage column to the
        // app_start and app_stop layout that several other tables share.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `consents` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activity` INTEGER NOT NULL, `allow_text` TEXT NOT NULL, `timezonebitrange_field` TEXT NOT NULL, `timezonefault_tolerance` TEXT NOT NULL, `configparent` INTEGER NOT NULL, `comparent` INTEGER NOT NULL, `comconsent_record_created` INTEGER NOT NULL, `comis_ready` TEXT, `comstarting` INTEGER NOT NULL, `traverseparent` INTEGER NOT NULL, `traversebyte_arr` INTEGER NOT NULL, `traversecmp_id` INTEGER NOT NULL, `traverseinit` INTEGER NOT NULL, `traversenetworks` INTEGER NOT NULL, `traverseos` INTEGER NOT NULL, `traverseresume_op` INTEGER NOT NULL, `traversestored_info` INTEGER NOT NULL, `traverseuri` INTEGER NOT NULL, `traversestopped` TEXT NOT NULL, `traverseappId` TEXT NOT NULL, `boundparent` INTEGER NOT NULL, `boundstarting` INTEGER NOT NULL, `boundasset_key` INTEGER NOT NULL, `boundandroid` INTEGER NOT NULL, `boundassets` INTEGER NOT NULL, `boundblock_size` INTEGER NOT NULL, `boundconsent_manager_provider_id` REAL NOT NULL, `boundcreated` INTEGER NOT NULL, `boundcritical_section` INTEGER NOT NULL, `boundcustom_purposes_consent` INTEGER NOT NULL, `boundis_initialized` INTEGER, `boundload_balancing` INTEGER, `boundpub_restriction_entry` INTEGER NOT NULL, `boundpublisher_purposes_transparency` REAL NOT NULL, `boundpurposes_transparency` INTEGER NOT NULL, `boundstart_invalid` REAL NOT NULL, `boundstop` INTEGER NOT NULL, `boundurl` INTEGER NOT NULL, `boundurl_invalid` INTEGER NOT NULL, `boundrestriction_type` INTEGER NOT NULL, `boundtraverse_map` INTEGER NOT NULL, `bounduse_non_standard_stocks` INTEGER NOT NULL, `boundvendor_max_vendor_id` INTEGER NOT NULL, `assetparent` INTEGER NOT NULL, `assetchained_methods` INTEGER NOT NULL, `assetclient_data` INTEGER NOT NULL, `assetconsent_manager_provider_version` INTEGER NOT NULL, `assetconsent_network` INTEGER NOT NULL, `asseterror_handler` INTEGER NOT NULL, `assetmissing` INTEGER NOT NULL, `assetmodel_fw` INTEGER NOT NULL, `assetparam_input` INTEGER NOT NULL, `assetpublisher_purposes_version` INTEGER NOT NULL, `assetspecial_feature_opt_ins` REAL NOT NULL, `assetspecial_features` INTEGER NOT NULL, `assetspecial_features_opt_ints` TEXT NOT NULL, `assetconsent` INTEGER NOT NULL, `adparent` INTEGER NOT NULL, `adbinary_data` INTEGER NOT NULL, `addispatch_table` INTEGER NOT NULL, `adprivate_mode` INTEGER NOT NULL, `adtracking_system` INTEGER NOT NULL, `aduid_type` INTEGER NOT NULL, `grantparent` INTEGER NOT NULL, `grantemulator` INTEGER NOT NULL, `granterror_handling` INTEGER NOT NULL, `valueparent` INTEGER NOT NULL, `valuesegment_type` INTEGER NOT NULL, `valueselect_personalised_content` INTEGER NOT NULL, `valueclient_interact` INTEGER NOT NULL, `valuecontinuation` INTEGER NOT NULL, `valueexit_status` INTEGER NOT NULL, `valuefailed_request` INTEGER NOT NULL, `valueid_check` INTEGER NOT NULL, `valueinit_process` INTEGER NOT NULL, `valueobj_oriented` INTEGER NOT NULL, `valueobject_oriented` INTEGER NOT NULL, `valuepublisher_country_code` INTEGER NOT NULL, `valuesdk_controls` INTEGER NOT NULL, `valuestart_process` INTEGER NOT NULL, `valuetype_conversion` INTEGER NOT NULL, `valueuid` INTEGER NOT NULL, `valuevendors` INTEGER NOT NULL, `versionparent` INTEGER, `versioncmp_version` TEXT, `versionfeature_set` TEXT, `versionnum_custom_purposes` TEXT)", "CREATE INDEX IF NOT EXISTS `index_consents_access_make_measurement` ON `consents` (`access_make_measurement`)", "CREATE TABLE IF NOT EXISTS `min` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_start` TEXT NOT NULL, `app_stop` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `allow_text` TEXT NOT NULL, `argument` INTEGER NOT NULL, `binding` INTEGER NOT NULL, `code_coverage` TEXT NOT NULL)", "CREATE INDEX IF NOT EXISTS `index_min_access_make_measurement` ON `min` (`access_make_measurement`)");
        // The min unique index allows one row per app_stop and app_start pair. The advert table
        // created here has every column NOT NULL.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_min_allow_text` ON `min` (`allow_text`)", "CREATE INDEX IF NOT EXISTS `index_min_activity` ON `min` (`activity`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_min_app_stop_app_start` ON `min` (`app_stop`, `app_start`)", "CREATE TABLE IF NOT EXISTS `advert` (`access_make_measurement` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `edge_case` INTEGER NOT NULL, `settings_config` TEXT NOT NULL, `develop_and_improve_products` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `allow_text` TEXT NOT NULL)");
        // As with post, the unique advert index on activity allows one row per activity value.
        // room_master_table is created last, with a plain INTEGER PRIMARY KEY id and a nullable
        // identity_hash.
        SqlExecutor.execAll(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_advert_access_make_measurement` ON `advert` (`access_make_measurement`)", "CREATE INDEX IF NOT EXISTS `index_advert_allow_text` ON `advert` (`allow_text`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_advert_activity` ON `advert` (`activity`)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under this id. When createAllTables runs again
        // after a destructive migration, the existing row is overwritten instead of failing on the
        // primary key. The stored hash is what Room compares against its expected identity when it
        // opens the file later, so the string must change whenever the schema does.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '568af1cba7abc6e19ddfe3dda597db9b')");
    }

    /**
     * Removes the sixteen data tables for a destructive migration, after which Room runs
     * createAllTables. room_master_table is not dropped here; its row is overwritten by the INSERT
     * OR REPLACE in createAllTables.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF EXISTS lets the drop finish on a file that lacks some of these tables, such as one
        // that was only partly created. The drops are grouped four to a call, but no table
        // references another, so their order does not matter to SQLite.
        SqlExecutor.execAll(supportSQLiteDatabase, "DROP TABLE IF EXISTS `paired`", "DROP TABLE IF EXISTS `bravovia`", "DROP TABLE IF EXISTS `resolver`", "DROP TABLE IF EXISTS `decoding`");
        SqlExecutor.execAll(supportSQLiteDatabase, "DROP TABLE IF EXISTS `list`", "DROP TABLE IF EXISTS `objects`", "DROP TABLE IF EXISTS `iab`", "DROP TABLE IF EXISTS `miss`");
        SqlExecutor.execAll(supportSQLiteDatabase, "DROP TABLE IF EXISTS `allow`", "DROP TABLE IF EXISTS `adapters`", "DROP TABLE IF EXISTS `string`", "DROP TABLE IF EXISTS `post`");
        SqlExecutor.execAll(supportSQLiteDatabase, "DROP TABLE IF EXISTS `arguments`", "DROP TABLE IF EXISTS `consents`", "DROP TABLE IF EXISTS `min`", "DROP TABLE IF EXISTS `advert`");
        // A null result means there is no callback list to notify, and the loop is skipped. When a
        // list exists, each callback is told that the tables were dropped, after all sixteen DROP
        // statements have run.
        if (BravoViaDb_Impl.getCallbacksForDropCheck(this.db) != null) {
            // The size is read once before the loop, so every index from 0 to size minus 1 is
            // visited. Callbacks added to the list while the loop runs are not visited.
            int size = BravoViaDb_Impl.getCallbacksForDropCount(this.db).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) BravoViaDb_Impl.getCallbacksForDrop(this.db).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Room calls this once for a new file after the tables exist. It forwards the event to each
     * registered creation callback in list order and does no SQL of its own.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Like the drop and open paths, this checks for a missing list before taking its size. A
        // database with no creation callbacks therefore passes straight through.
        if (BravoViaDb_Impl.getCallbacksForCreateCheck(this.db) != null) {
            int size = BravoViaDb_Impl.getCallbacksForCreateCount(this.db).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) BravoViaDb_Impl.getCallbacksForCreate(this.db).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Runs on every open, after Room has accepted the file's version and identity. The two db
     * updates come before any callback, so each open callback sees the database already tied to
     * this connection.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Records this connection on the database before anything else on this path.
        // initDatabaseInternal and the open callbacks below run after it.
        BravoViaDb_Impl.setDatabase(this.db, supportSQLiteDatabase);
        // Runs the database's internal setup against the connection just recorded. This happens
        // before the open callbacks, so they run after that setup is done.
        BravoViaDb_Impl.initDatabaseInternal(this.db, supportSQLiteDatabase);
        // The same null check and single size read as in onCreate and dropAllTables. Callbacks are
        // called in list order.
        if (BravoViaDb_Impl.getCallbacksForOpenCheck(this.db) != null) {
            int size = BravoViaDb_Impl.getCallbacksForOpenCount(this.db).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) BravoViaDb_Impl.getCallbacksForOpen(this.db).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Nothing needs restoring after migrations. onPreMigrate only drops FTS sync triggers, and
     * none of the tables created here are FTS tables whose triggers would need recreating.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    /**
     * Runs before any migration step. DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync
     * triggers so that migrations can change tables without those triggers firing or blocking the
     * change.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    /**
     * Rebuilds the expected shape of each table and compares it with what the file reports. The
     * check stops at the first mismatch and returns a failing result, which Room turns into an
     * error naming that table; tables after it are not checked. If all sixteen tables match, the
     * result is valid with no message.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The map's initial capacity is only a sizing hint and equals the number of columns put
        // into it, 13 here. The comparison uses the entries, not the capacity, so a column missing
        // from the map still causes a mismatch.
        HashMap pairedColumns = new HashMap(13);
        // The Column arguments are name, declared type, NOT NULL flag, primary key position,
        // default value and origin. Position 1 marks the key column, and 0 marks every other
        // column as outside the key. A null default matches the CREATE TABLE strings, which have
        // no DEFAULT clauses.
        pairedColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        pairedColumns.put("advertising", new TableInfo.Column("advertising", "INTEGER", true, 0, null, 1));
        pairedColumns.put("byte_size", new TableInfo.Column("byte_size", "INTEGER", true, 0, null, 1));
        pairedColumns.put("code_quality", new TableInfo.Column("code_quality", "REAL", true, 0, null, 1));
        pairedColumns.put("custom_exception", new TableInfo.Column("custom_exception", "REAL", true, 0, null, 1));
        pairedColumns.put("default_locale", new TableInfo.Column("default_locale", "TEXT", true, 0, null, 1));
        // false means the column must accept NULL. A column added to the SQL as NOT NULL while
        // still false here, or the reverse, makes the paired check fail on every open.
        pairedColumns.put("disclosed_vendor", new TableInfo.Column("disclosed_vendor", "REAL", false, 0, null, 1));
        pairedColumns.put("end_vendor_id", new TableInfo.Column("end_vendor_id", "REAL", false, 0, null, 1));
        pairedColumns.put("fingerprint", new TableInfo.Column("fingerprint", "REAL", false, 0, null, 1));
        pairedColumns.put("identifier_invalid", new TableInfo.Column("identifier_invalid", "REAL", false, 0, null, 1));
        pairedColumns.put("lang_support", new TableInfo.Column("lang_support", "REAL", false, 0, null, 1));
        pairedColumns.put("argument", new TableInfo.Column("argument", "INTEGER", true, 0, null, 1));
        pairedColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        // The empty set says the table must have no foreign keys, matching CREATE TABLE statements
        // that declare no REFERENCES clauses. Every other table below repeats this.
        HashSet pairedForeignKeys = new HashSet(0);
        // Three indexes are expected, one per CREATE INDEX statement for paired. Each Index pairs
        // a name with a uniqueness flag and an ordered column list.
        HashSet pairedIndices = new HashSet(3);
        pairedIndices.add(new TableInfo.Index("index_paired_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        pairedIndices.add(new TableInfo.Index("index_paired_byte_size", false, Arrays.asList("byte_size")));
        // true marks this as the unique index. Its columns must appear in the same order as in the
        // CREATE UNIQUE INDEX statement, because the list is compared in order.
        pairedIndices.add(new TableInfo.Index("index_paired_byte_size_code_quality_custom_exception", true, Arrays.asList("byte_size", "code_quality", "custom_exception")));
        // Combines the expected columns, foreign keys and indexes into one description that is
        // compared with what is read back from the file.
        TableInfo pairedInfo = new TableInfo("paired", pairedColumns, pairedForeignKeys, pairedIndices);
        // TableInfo.read asks SQLite for the table's columns, foreign keys and indexes as they
        // exist in the file. A table that is missing comes back with nothing in it, so the
        // comparison fails.
        TableInfo pairedExisting = TableInfo.read(supportSQLiteDatabase, "paired");
        // equals compares the expected and found descriptions. Any difference in a column, its
        // type, nullability or key position, or in an index, produces the failing result below.
        if (!pairedInfo.equals(pairedExisting)) {
            // The message holds the table name, an entity name in parentheses and both
            // descriptions printed in full. A maintainer can diff the Expected and Found blocks to
            // see which column or index drifted.
            return new RoomOpenHelper.ValidationResult(false, "paired(io.bravovia.lib.Paired).\n Expected:\n" + pairedInfo + "\n Found:\n" + pairedExisting);
        }
        // This follows the same pattern as paired, with 15 columns, all NOT NULL except none, so
        // every column is declared with the NOT NULL flag set to true.
        HashMap bravoviaColumns = new HashMap(15);
        bravoviaColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        bravoviaColumns.put("out_of_bounds", new TableInfo.Column("out_of_bounds", "TEXT", true, 0, null, 1));
        bravoviaColumns.put("fallback_plan", new TableInfo.Column("fallback_plan", "TEXT", true, 0, null, 1));
        bravoviaColumns.put("src_code", new TableInfo.Column("src_code", "TEXT", true, 0, null, 1));
        bravoviaColumns.put("result_set", new TableInfo.Column("result_set", "TEXT", true, 0, null, 1));
        bravoviaColumns.put("command_line", new TableInfo.Column("command_line", "TEXT", true, 0, null, 1));
        bravoviaColumns.put("consent_language", new TableInfo.Column("consent_language", "TEXT", true, 0, null, 1));
        bravoviaColumns.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, 1));
        bravoviaColumns.put("fetched_data", new TableInfo.Column("fetched_data", "INTEGER", true, 0, null, 1));
        bravoviaColumns.put("max_vendor_id", new TableInfo.Column("max_vendor_id", "TEXT", true, 0, null, 1));
        bravoviaColumns.put("measure_ad_performance", new TableInfo.Column("measure_ad_performance", "INTEGER", true, 0, null, 1));
        bravoviaColumns.put("msg_format", new TableInfo.Column("msg_format", "INTEGER", true, 0, null, 1));
        bravoviaColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        bravoviaColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        bravoviaColumns.put("use_non_standard_stacks", new TableInfo.Column("use_non_standard_stacks", "TEXT", true, 0, null, 1));
        // There are no foreign keys here either. bravovia has three indexes: the key index, the
        // allow_text lookup index and the six-column unique index.
        HashSet bravoviaForeignKeys = new HashSet(0);
        HashSet bravoviaIndices = new HashSet(3);
        bravoviaIndices.add(new TableInfo.Index("index_bravovia_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        bravoviaIndices.add(new TableInfo.Index("index_bravovia_allow_text", false, Arrays.asList("allow_text")));
        // Must list the same six columns in the same order as the CREATE UNIQUE INDEX for
        // bravovia.
        bravoviaIndices.add(new TableInfo.Index("index_bravovia_activity_user_command_line_consent_language_fetched_data_use_non_standard_stacks", true, Arrays.asList("activity", "user", "command_line", "consent_language", "fetched_data", "use_non_standard_stacks")));
        TableInfo bravoviaInfo = new TableInfo("bravovia", bravoviaColumns, bravoviaForeignKeys, bravoviaIndices);
        // The same read-and-compare step as for paired. A bravovia file whose unique index lists
        // its six columns in a different order fails here.
        TableInfo bravoviaExisting = TableInfo.read(supportSQLiteDatabase, "bravovia");
        if (!bravoviaInfo.equals(bravoviaExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "bravovia(io.bravovia.lib.Bravovia).\n Expected:\n" + bravoviaInfo + "\n Found:\n" + bravoviaExisting);
        }
        // resolver is the smallest table, with five columns, all NOT NULL.
        HashMap resolverColumns = new HashMap(5);
        resolverColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        resolverColumns.put("factory_method", new TableInfo.Column("factory_method", "INTEGER", true, 0, null, 1));
        resolverColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        resolverColumns.put("vendor_bitrange_field", new TableInfo.Column("vendor_bitrange_field", "INTEGER", true, 0, null, 1));
        resolverColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        HashSet resolverForeignKeys = new HashSet(0);
        // Only two indexes are expected, matching the two CREATE INDEX statements for resolver.
        // Adding a unique index in the SQL without adding it here makes the check fail.
        HashSet resolverIndices = new HashSet(2);
        resolverIndices.add(new TableInfo.Index("index_resolver_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        resolverIndices.add(new TableInfo.Index("index_resolver_allow_text", false, Arrays.asList("allow_text")));
        TableInfo resolverInfo = new TableInfo("resolver", resolverColumns, resolverForeignKeys, resolverIndices);
        TableInfo resolverExisting = TableInfo.read(supportSQLiteDatabase, "resolver");
        if (!resolverInfo.equals(resolverExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "resolver(io.bravovia.lib.Resolver).\n Expected:\n" + resolverInfo + "\n Found:\n" + resolverExisting);
        }
        // decoding mixes NOT NULL and nullable columns. background_task, bytes_array,
        // create_personalised_ads, required_spec and uri_invalid are declared with the NOT NULL
        // flag set to false.
        HashMap decodingColumns = new HashMap(13);
        decodingColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        decodingColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        decodingColumns.put("background_task", new TableInfo.Column("background_task", "TEXT", false, 0, null, 1));
        decodingColumns.put("bytes_array", new TableInfo.Column("bytes_array", "TEXT", false, 0, null, 1));
        decodingColumns.put("create_personalised_ads", new TableInfo.Column("create_personalised_ads", "INTEGER", false, 0, null, 1));
        decodingColumns.put("debugging_tools", new TableInfo.Column("debugging_tools", "TEXT", true, 0, null, 1));
        decodingColumns.put("required_spec", new TableInfo.Column("required_spec", "INTEGER", false, 0, null, 1));
        decodingColumns.put("special_purpose", new TableInfo.Column("special_purpose", "INTEGER", true, 0, null, 1));
        decodingColumns.put("is_a_range", new TableInfo.Column("is_a_range", "INTEGER", true, 0, null, 1));
        decodingColumns.put("network_security", new TableInfo.Column("network_security", "INTEGER", true, 0, null, 1));
        decodingColumns.put("uri_invalid", new TableInfo.Column("uri_invalid", "TEXT", false, 0, null, 1));
        decodingColumns.put("argument", new TableInfo.Column("argument", "INTEGER", true, 0, null, 1));
        decodingColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        HashSet decodingForeignKeys = new HashSet(0);
        HashSet decodingIndices = new HashSet(3);
        decodingIndices.add(new TableInfo.Index("index_decoding_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        decodingIndices.add(new TableInfo.Index("index_decoding_is_a_range", false, Arrays.asList("is_a_range")));
        // This mirrors the six-column unique index in createAllTables, in the same column order:
        // debugging_tools, is_a_range, special_purpose, background_task, bytes_array and
        // create_personalised_ads.
        decodingIndices.add(new TableInfo.Index("index_decoding_debugging_tools_is_a_range_special_purpose_background_task_bytes_array_create_personalised_ads", true, Arrays.asList("debugging_tools", "is_a_range", "special_purpose", "background_task", "bytes_array", "create_personalised_ads")));
        TableInfo decodingInfo = new TableInfo("decoding", decodingColumns, decodingForeignKeys, decodingIndices);
        TableInfo decodingExisting = TableInfo.read(supportSQLiteDatabase, "decoding");
        if (!decodingInfo.equals(decodingExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "decoding(io.bravovia.lib.Decoding).\n Expected:\n" + decodingInfo + "\n Found:\n" + decodingExisting);
        }
        // list has eight columns, four of them nullable: allowed_vendors, except_handle,
        // get_granted and identifier_check.
        HashMap listColumns = new HashMap(8);
        listColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        listColumns.put("allowed_vendors", new TableInfo.Column("allowed_vendors", "TEXT", false, 0, null, 1));
        listColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        listColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        listColumns.put("except_handle", new TableInfo.Column("except_handle", "INTEGER", false, 0, null, 1));
        listColumns.put("out_of_bounds", new TableInfo.Column("out_of_bounds", "TEXT", true, 0, null, 1));
        listColumns.put("get_granted", new TableInfo.Column("get_granted", "INTEGER", false, 0, null, 1));
        listColumns.put("identifier_check", new TableInfo.Column("identifier_check", "INTEGER", false, 0, null, 1));
        HashSet listForeignKeys = new HashSet(0);
        // The set holds a single entry because list has only the index on its key column.
        HashSet listIndices = new HashSet(1);
        listIndices.add(new TableInfo.Index("index_list_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        TableInfo listInfo = new TableInfo("list", listColumns, listForeignKeys, listIndices);
        TableInfo listExisting = TableInfo.read(supportSQLiteDatabase, "list");
        if (!listInfo.equals(listExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "list(io.bravovia.lib.List).\n Expected:\n" + listInfo + "\n Found:\n" + listExisting);
        }
        // objects has nine columns, all NOT NULL. It shares app_start, app_stop, activity,
        // allow_text, argument and binding with several tables below, but each table's expected
        // shape is declared separately.
        HashMap objectsColumns = new HashMap(9);
        objectsColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        objectsColumns.put("args", new TableInfo.Column("args", "TEXT", true, 0, null, 1));
        objectsColumns.put("app_start", new TableInfo.Column("app_start", "TEXT", true, 0, null, 1));
        objectsColumns.put("app_stop", new TableInfo.Column("app_stop", "INTEGER", true, 0, null, 1));
        objectsColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        objectsColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        objectsColumns.put("argument", new TableInfo.Column("argument", "INTEGER", true, 0, null, 1));
        objectsColumns.put("binding", new TableInfo.Column("binding", "INTEGER", true, 0, null, 1));
        objectsColumns.put("coroutine_eng", new TableInfo.Column("coroutine_eng", "INTEGER", true, 0, null, 1));
        HashSet objectsForeignKeys = new HashSet(0);
        HashSet objectsIndices = new HashSet(4);
        objectsIndices.add(new TableInfo.Index("index_objects_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        objectsIndices.add(new TableInfo.Index("index_objects_allow_text", false, Arrays.asList("allow_text")));
        objectsIndices.add(new TableInfo.Index("index_objects_activity", false, Arrays.asList("activity")));
        // The unique index column order here is app_stop, args, app_start, not the order the
        // columns appear in the table.
        objectsIndices.add(new TableInfo.Index("index_objects_app_stop_args_app_start", true, Arrays.asList("app_stop", "args", "app_start")));
        TableInfo objectsInfo = new TableInfo("objects", objectsColumns, objectsForeignKeys, objectsIndices);
        TableInfo objectsExisting = TableInfo.read(supportSQLiteDatabase, "objects");
        if (!objectsInfo.equals(objectsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "objects(io.bravovia.lib.Objects).\n Expected:\n" + objectsInfo + "\n Found:\n" + objectsExisting);
        }
        // iab has nine columns, including the nullable publisher_cc and perm_granted.
        HashMap iabColumns = new HashMap(9);
        iabColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        iabColumns.put("app_start", new TableInfo.Column("app_start", "TEXT", true, 0, null, 1));
        iabColumns.put("app_stop", new TableInfo.Column("app_stop", "INTEGER", true, 0, null, 1));
        iabColumns.put("publisher_cc", new TableInfo.Column("publisher_cc", "TEXT", false, 0, null, 1));
        iabColumns.put("perm_granted", new TableInfo.Column("perm_granted", "TEXT", false, 0, null, 1));
        iabColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        iabColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        iabColumns.put("argument", new TableInfo.Column("argument", "INTEGER", true, 0, null, 1));
        iabColumns.put("binding", new TableInfo.Column("binding", "INTEGER", true, 0, null, 1));
        HashSet iabForeignKeys = new HashSet(0);
        HashSet iabIndices = new HashSet(4);
        iabIndices.add(new TableInfo.Index("index_iab_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        iabIndices.add(new TableInfo.Index("index_iab_allow_text", false, Arrays.asList("allow_text")));
        iabIndices.add(new TableInfo.Index("index_iab_activity", false, Arrays.asList("activity")));
        // In the iab unique index, perm_granted comes before publisher_cc, the reverse of their
        // order in the table. The list must keep this order to match the file.
        iabIndices.add(new TableInfo.Index("index_iab_app_stop_app_start_perm_granted_publisher_cc", true, Arrays.asList("app_stop", "app_start", "perm_granted", "publisher_cc")));
        TableInfo iabInfo = new TableInfo("iab", iabColumns, iabForeignKeys, iabIndices);
        TableInfo iabExisting = TableInfo.read(supportSQLiteDatabase, "iab");
        if (!iabInfo.equals(iabExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "iab(io.bravovia.lib.Iab).\n Expected:\n" + iabInfo + "\n Found:\n" + iabExisting);
        }
        // miss has 13 columns, with five nullable integer and text columns between
        // is_purpose_one_treatment and activity.
        HashMap missColumns = new HashMap(13);
        missColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        missColumns.put("app_start", new TableInfo.Column("app_start", "TEXT", true, 0, null, 1));
        missColumns.put("app_stop", new TableInfo.Column("app_stop", "INTEGER", true, 0, null, 1));
        missColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        missColumns.put("is_purpose_one_treatment", new TableInfo.Column("is_purpose_one_treatment", "TEXT", true, 0, null, 1));
        missColumns.put("list_version", new TableInfo.Column("list_version", "INTEGER", false, 0, null, 1));
        missColumns.put("model_framework", new TableInfo.Column("model_framework", "INTEGER", false, 0, null, 1));
        missColumns.put("out_state", new TableInfo.Column("out_state", "INTEGER", false, 0, null, 1));
        missColumns.put("parameter_input", new TableInfo.Column("parameter_input", "TEXT", false, 0, null, 1));
        missColumns.put("special_purposes", new TableInfo.Column("special_purposes", "TEXT", false, 0, null, 1));
        missColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        missColumns.put("argument", new TableInfo.Column("argument", "INTEGER", true, 0, null, 1));
        missColumns.put("binding", new TableInfo.Column("binding", "INTEGER", true, 0, null, 1));
        HashSet missForeignKeys = new HashSet(0);
        HashSet missIndices = new HashSet(4);
        missIndices.add(new TableInfo.Index("index_miss_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        missIndices.add(new TableInfo.Index("index_miss_allow_text", false, Arrays.asList("allow_text")));
        missIndices.add(new TableInfo.Index("index_miss_activity", false, Arrays.asList("activity")));
        // The column list matches the six-column CREATE UNIQUE INDEX for miss, with
        // model_framework before list_version.
        missIndices.add(new TableInfo.Index("index_miss_app_stop_is_purpose_one_treatment_model_framework_list_version_parameter_input_special_purposes", true, Arrays.asList("app_stop", "is_purpose_one_treatment", "model_framework", "list_version", "parameter_input", "special_purposes")));
        TableInfo missInfo = new TableInfo("miss", missColumns, missForeignKeys, missIndices);
        TableInfo missExisting = TableInfo.read(supportSQLiteDatabase, "miss");
        if (!missInfo.equals(missExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "miss(io.bravovia.lib.Miss).\n Expected:\n" + missInfo + "\n Found:\n" + missExisting);
        }
        // allow has eight NOT NULL columns. purpose_stat is the only one it does not share with
        // the common app_start and app_stop layout.
        HashMap allowColumns = new HashMap(8);
        allowColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        allowColumns.put("app_start", new TableInfo.Column("app_start", "TEXT", true, 0, null, 1));
        allowColumns.put("app_stop", new TableInfo.Column("app_stop", "INTEGER", true, 0, null, 1));
        allowColumns.put("purpose_stat", new TableInfo.Column("purpose_stat", "INTEGER", true, 0, null, 1));
        allowColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        allowColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        allowColumns.put("argument", new TableInfo.Column("argument", "INTEGER", true, 0, null, 1));
        allowColumns.put("binding", new TableInfo.Column("binding", "INTEGER", true, 0, null, 1));
        HashSet allowForeignKeys = new HashSet(0);
        HashSet allowIndices = new HashSet(4);
        allowIndices.add(new TableInfo.Index("index_allow_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        allowIndices.add(new TableInfo.Index("index_allow_allow_text", false, Arrays.asList("allow_text")));
        allowIndices.add(new TableInfo.Index("index_allow_activity", false, Arrays.asList("activity")));
        // The unique allow index lists app_stop, app_start and purpose_stat, in the same order as
        // the SQL.
        allowIndices.add(new TableInfo.Index("index_allow_app_stop_app_start_purpose_stat", true, Arrays.asList("app_stop", "app_start", "purpose_stat")));
        TableInfo allowInfo = new TableInfo("allow", allowColumns, allowForeignKeys, allowIndices);
        TableInfo allowExisting = TableInfo.read(supportSQLiteDatabase, "allow");
        if (!allowInfo.equals(allowExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "allow(io.bravovia.lib.Allow).\n Expected:\n" + allowInfo + "\n Found:\n" + allowExisting);
        }
        // adapters has ten columns. start_vendor, the last one, is the only nullable column.
        HashMap adaptersColumns = new HashMap(10);
        adaptersColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        adaptersColumns.put("app_start", new TableInfo.Column("app_start", "TEXT", true, 0, null, 1));
        adaptersColumns.put("app_stop", new TableInfo.Column("app_stop", "INTEGER", true, 0, null, 1));
        adaptersColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        adaptersColumns.put("is_range_encoding", new TableInfo.Column("is_range_encoding", "TEXT", true, 0, null, 1));
        adaptersColumns.put("is_started", new TableInfo.Column("is_started", "TEXT", true, 0, null, 1));
        adaptersColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        adaptersColumns.put("argument", new TableInfo.Column("argument", "INTEGER", true, 0, null, 1));
        adaptersColumns.put("binding", new TableInfo.Column("binding", "INTEGER", true, 0, null, 1));
        adaptersColumns.put("start_vendor", new TableInfo.Column("start_vendor", "TEXT", false, 0, null, 1));
        HashSet adaptersForeignKeys = new HashSet(0);
        HashSet adaptersIndices = new HashSet(4);
        adaptersIndices.add(new TableInfo.Index("index_adapters_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        adaptersIndices.add(new TableInfo.Index("index_adapters_allow_text", false, Arrays.asList("allow_text")));
        adaptersIndices.add(new TableInfo.Index("index_adapters_activity", false, Arrays.asList("activity")));
        // The five-column unique index ends with the nullable start_vendor, matching the CREATE
        // UNIQUE INDEX for adapters.
        adaptersIndices.add(new TableInfo.Index("index_adapters_app_stop_app_start_is_range_encoding_is_started_start_vendor", true, Arrays.asList("app_stop", "app_start", "is_range_encoding", "is_started", "start_vendor")));
        TableInfo adaptersInfo = new TableInfo("adapters", adaptersColumns, adaptersForeignKeys, adaptersIndices);
        TableInfo adaptersExisting = TableInfo.read(supportSQLiteDatabase, "adapters");
        if (!adaptersInfo.equals(adaptersExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "adapters(io.bravovia.lib.Adapters).\n Expected:\n" + adaptersInfo + "\n Found:\n" + adaptersExisting);
        }
        // string uses only the common app_start and app_stop layout, with seven NOT NULL columns.
        HashMap stringColumns = new HashMap(7);
        stringColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        stringColumns.put("app_start", new TableInfo.Column("app_start", "TEXT", true, 0, null, 1));
        stringColumns.put("app_stop", new TableInfo.Column("app_stop", "INTEGER", true, 0, null, 1));
        stringColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        stringColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        stringColumns.put("argument", new TableInfo.Column("argument", "INTEGER", true, 0, null, 1));
        stringColumns.put("binding", new TableInfo.Column("binding", "INTEGER", true, 0, null, 1));
        HashSet stringForeignKeys = new HashSet(0);
        HashSet stringIndices = new HashSet(4);
        stringIndices.add(new TableInfo.Index("index_string_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        stringIndices.add(new TableInfo.Index("index_string_allow_text", false, Arrays.asList("allow_text")));
        stringIndices.add(new TableInfo.Index("index_string_activity", false, Arrays.asList("activity")));
        // The unique index on app_stop and app_start is the narrowest composite unique key in the
        // schema.
        stringIndices.add(new TableInfo.Index("index_string_app_stop_app_start", true, Arrays.asList("app_stop", "app_start")));
        TableInfo stringInfo = new TableInfo("string", stringColumns, stringForeignKeys, stringIndices);
        TableInfo stringExisting = TableInfo.read(supportSQLiteDatabase, "string");
        if (!stringInfo.equals(stringExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "string(io.bravovia.lib.String).\n Expected:\n" + stringInfo + "\n Found:\n" + stringExisting);
        }
        // post has seven columns, with user and skip_step nullable. The user column here is
        // nullable, unlike the NOT NULL user column in bravovia.
        HashMap postColumns = new HashMap(7);
        postColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        postColumns.put("default_consent", new TableInfo.Column("default_consent", "INTEGER", true, 0, null, 1));
        postColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        postColumns.put("arg_handle", new TableInfo.Column("arg_handle", "INTEGER", true, 0, null, 1));
        postColumns.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
        postColumns.put("skip_step", new TableInfo.Column("skip_step", "TEXT", false, 0, null, 1));
        postColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        HashSet postForeignKeys = new HashSet(0);
        HashSet postIndices = new HashSet(3);
        postIndices.add(new TableInfo.Index("index_post_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        postIndices.add(new TableInfo.Index("index_post_allow_text", false, Arrays.asList("allow_text")));
        // true makes the single-column activity index unique, matching the CREATE UNIQUE INDEX for
        // post. Declaring it non-unique would fail the check.
        postIndices.add(new TableInfo.Index("index_post_activity", true, Arrays.asList("activity")));
        TableInfo postInfo = new TableInfo("post", postColumns, postForeignKeys, postIndices);
        TableInfo postExisting = TableInfo.read(supportSQLiteDatabase, "post");
        if (!postInfo.equals(postExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "post(io.bravovia.lib.Post).\n Expected:\n" + postInfo + "\n Found:\n" + postExisting);
        }
        // arguments has eight NOT NULL columns, with stats_collect added to the common layout.
        HashMap argumentsColumns = new HashMap(8);
        argumentsColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        argumentsColumns.put("stats_collect", new TableInfo.Column("stats_collect", "INTEGER", true, 0, null, 1));
        argumentsColumns.put("app_start", new TableInfo.Column("app_start", "TEXT", true, 0, null, 1));
        argumentsColumns.put("app_stop", new TableInfo.Column("app_stop", "INTEGER", true, 0, null, 1));
        argumentsColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        argumentsColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        argumentsColumns.put("argument", new TableInfo.Column("argument", "INTEGER", true, 0, null, 1));
        argumentsColumns.put("binding", new TableInfo.Column("binding", "INTEGER", true, 0, null, 1));
        HashSet argumentsForeignKeys = new HashSet(0);
        HashSet argumentsIndices = new HashSet(4);
        argumentsIndices.add(new TableInfo.Index("index_arguments_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        argumentsIndices.add(new TableInfo.Index("index_arguments_allow_text", false, Arrays.asList("allow_text")));
        argumentsIndices.add(new TableInfo.Index("index_arguments_activity", false, Arrays.asList("activity")));
        // stats_collect sits between app_stop and app_start here, matching the SQL order.
        argumentsIndices.add(new TableInfo.Index("index_arguments_app_stop_stats_collect_app_start", true, Arrays.asList("app_stop", "stats_collect", "app_start")));
        TableInfo argumentsInfo = new TableInfo("arguments", argumentsColumns, argumentsForeignKeys, argumentsIndices);
        TableInfo argumentsExisting = TableInfo.read(supportSQLiteDatabase, "arguments");
        if (!argumentsInfo.equals(argumentsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "arguments(io.bravovia.lib.Arguments).\n Expected:\n" + argumentsInfo + "\n Found:\n" + argumentsExisting);
        }
        // The capacity of 88 matches the number of consents columns put into the map below. The
        // column names use prefixes such as traverse, bound, asset, ad, grant, value and version.
        HashMap consentsColumns = new HashMap(88);
        consentsColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        consentsColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        consentsColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        consentsColumns.put("timezonebitrange_field", new TableInfo.Column("timezonebitrange_field", "TEXT", true, 0, null, 1));
        consentsColumns.put("timezonefault_tolerance", new TableInfo.Column("timezonefault_tolerance", "TEXT", true, 0, null, 1));
        consentsColumns.put("configparent", new TableInfo.Column("configparent", "INTEGER", true, 0, null, 1));
        consentsColumns.put("comparent", new TableInfo.Column("comparent", "INTEGER", true, 0, null, 1));
        consentsColumns.put("comconsent_record_created", new TableInfo.Column("comconsent_record_created", "INTEGER", true, 0, null, 1));
        consentsColumns.put("comis_ready", new TableInfo.Column("comis_ready", "TEXT", false, 0, null, 1));
        consentsColumns.put("comstarting", new TableInfo.Column("comstarting", "INTEGER", true, 0, null, 1));
        consentsColumns.put("traverseparent", new TableInfo.Column("traverseparent", "INTEGER", true, 0, null, 1));
        consentsColumns.put("traversebyte_arr", new TableInfo.Column("traversebyte_arr", "INTEGER", true, 0, null, 1));
        consentsColumns.put("traversecmp_id", new TableInfo.Column("traversecmp_id", "INTEGER", true, 0, null, 1));
        consentsColumns.put("traverseinit", new TableInfo.Column("traverseinit", "INTEGER", true, 0, null, 1));
        consentsColumns.put("traversenetworks", new TableInfo.Column("traversenetworks", "INTEGER", true, 0, null, 1));
        consentsColumns.put("traverseos", new TableInfo.Column("traverseos", "INTEGER", true, 0, null, 1));
        consentsColumns.put("traverseresume_op", new TableInfo.Column("traverseresume_op", "INTEGER", true, 0, null, 1));
        consentsColumns.put("traversestored_info", new TableInfo.Column("traversestored_info", "INTEGER", true, 0, null, 1));
        consentsColumns.put("traverseuri", new TableInfo.Column("traverseuri", "INTEGER", true, 0, null, 1));
        consentsColumns.put("traversestopped", new TableInfo.Column("traversestopped", "TEXT", true, 0, null, 1));
        consentsColumns.put("traverseappId", new TableInfo.Column("traverseappId", "TEXT", true, 0, null, 1));
        consentsColumns.put("boundparent", new TableInfo.Column("boundparent", "INTEGER", true, 0, null, 1));
        consentsColumns.put("boundstarting", new TableInfo.Column("boundstarting", "INTEGER", true, 0, null, 1));
        consentsColumns.put("boundasset_key", new TableInfo.Column("boundasset_key", "INTEGER", true, 0, null, 1));
        consentsColumns.put("boundandroid", new TableInfo.Column("boundandroid", "INTEGER", true, 0, null, 1));
        consentsColumns.put("boundassets", new TableInfo.Column("boundassets", "INTEGER", true, 0, null, 1));
        consentsColumns.put("boundblock_size", new TableInfo.Column("boundblock_size", "INTEGER", true, 0, null, 1));
        // boundconsent_manager_provider_id is declared REAL, not INTEGER. The type is part of the
        // comparison, so it must stay REAL in both places.
        consentsColumns.put("boundconsent_manager_provider_id", new TableInfo.Column("boundconsent_manager_provider_id", "REAL", true, 0, null, 1));
        consentsColumns.put("boundcreated", new TableInfo.Column("boundcreated", "INTEGER", true, 0, null, 1));
        consentsColumns.put("boundcritical_section", new TableInfo.Column("boundcritical_section", "INTEGER", true, 0, null, 1));
        consentsColumns.put("boundcustom_purposes_consent", new TableInfo.Column("boundcustom_purposes_consent", "INTEGER", true, 0, null, 1));
        // boundis_initialized and boundload_balancing are the only nullable columns among the
        // bound-prefixed group.
        consentsColumns.put("boundis_initialized", new TableInfo.Column("boundis_initialized", "INTEGER", false, 0, null, 1));
        consentsColumns.put("boundload_balancing", new TableInfo.Column("boundload_balancing", "INTEGER", false, 0, null, 1));
        consentsColumns.put("boundpub_restriction_entry", new TableInfo.Column("boundpub_restriction_entry", "INTEGER", true, 0, null, 1));
        consentsColumns.put("boundpublisher_purposes_transparency", new TableInfo.Column("boundpublisher_purposes_transparency", "REAL", true, 0, null, 1));
        consentsColumns.put("boundpurposes_transparency", new TableInfo.Column("boundpurposes_transparency", "INTEGER", true, 0, null, 1));
        consentsColumns.put("boundstart_invalid", new TableInfo.Column("boundstart_invalid", "REAL", true, 0, null, 1));
        consentsColumns.put("boundstop", new TableInfo.Column("boundstop", "INTEGER", true, 0, null, 1));
        consentsColumns.put("boundurl", new TableInfo.Column("boundurl", "INTEGER", true, 0, null, 1));
        consentsColumns.put("boundurl_invalid", new TableInfo.Column("boundurl_invalid", "INTEGER", true, 0, null, 1));
        consentsColumns.put("boundrestriction_type", new TableInfo.Column("boundrestriction_type", "INTEGER", true, 0, null, 1));
        consentsColumns.put("boundtraverse_map", new TableInfo.Column("boundtraverse_map", "INTEGER", true, 0, null, 1));
        consentsColumns.put("bounduse_non_standard_stocks", new TableInfo.Column("bounduse_non_standard_stocks", "INTEGER", true, 0, null, 1));
        consentsColumns.put("boundvendor_max_vendor_id", new TableInfo.Column("boundvendor_max_vendor_id", "INTEGER", true, 0, null, 1));
        consentsColumns.put("assetparent", new TableInfo.Column("assetparent", "INTEGER", true, 0, null, 1));
        consentsColumns.put("assetchained_methods", new TableInfo.Column("assetchained_methods", "INTEGER", true, 0, null, 1));
        consentsColumns.put("assetclient_data", new TableInfo.Column("assetclient_data", "INTEGER", true, 0, null, 1));
        consentsColumns.put("assetconsent_manager_provider_version", new TableInfo.Column("assetconsent_manager_provider_version", "INTEGER", true, 0, null, 1));
        consentsColumns.put("assetconsent_network", new TableInfo.Column("assetconsent_network", "INTEGER", true, 0, null, 1));
        consentsColumns.put("asseterror_handler", new TableInfo.Column("asseterror_handler", "INTEGER", true, 0, null, 1));
        consentsColumns.put("assetmissing", new TableInfo.Column("assetmissing", "INTEGER", true, 0, null, 1));
        consentsColumns.put("assetmodel_fw", new TableInfo.Column("assetmodel_fw", "INTEGER", true, 0, null, 1));
        consentsColumns.put("assetparam_input", new TableInfo.Column("assetparam_input", "INTEGER", true, 0, null, 1));
        consentsColumns.put("assetpublisher_purposes_version", new TableInfo.Column("assetpublisher_purposes_version", "INTEGER", true, 0, null, 1));
        consentsColumns.put("assetspecial_feature_opt_ins", new TableInfo.Column("assetspecial_feature_opt_ins", "REAL", true, 0, null, 1));
        consentsColumns.put("assetspecial_features", new TableInfo.Column("assetspecial_features", "INTEGER", true, 0, null, 1));
        consentsColumns.put("assetspecial_features_opt_ints", new TableInfo.Column("assetspecial_features_opt_ints", "TEXT", true, 0, null, 1));
        consentsColumns.put("assetconsent", new TableInfo.Column("assetconsent", "INTEGER", true, 0, null, 1));
        consentsColumns.put("adparent", new TableInfo.Column("adparent", "INTEGER", true, 0, null, 1));
        consentsColumns.put("adbinary_data", new TableInfo.Column("adbinary_data", "INTEGER", true, 0, null, 1));
        consentsColumns.put("addispatch_table", new TableInfo.Column("addispatch_table", "INTEGER", true, 0, null, 1));
        consentsColumns.put("adprivate_mode", new TableInfo.Column("adprivate_mode", "INTEGER", true, 0, null, 1));
        consentsColumns.put("adtracking_system", new TableInfo.Column("adtracking_system", "INTEGER", true, 0, null, 1));
        consentsColumns.put("aduid_type", new TableInfo.Column("aduid_type", "INTEGER", true, 0, null, 1));
        consentsColumns.put("grantparent", new TableInfo.Column("grantparent", "INTEGER", true, 0, null, 1));
        consentsColumns.put("grantemulator", new TableInfo.Column("grantemulator", "INTEGER", true, 0, null, 1));
        consentsColumns.put("granterror_handling", new TableInfo.Column("granterror_handling", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valueparent", new TableInfo.Column("valueparent", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valuesegment_type", new TableInfo.Column("valuesegment_type", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valueselect_personalised_content", new TableInfo.Column("valueselect_personalised_content", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valueclient_interact", new TableInfo.Column("valueclient_interact", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valuecontinuation", new TableInfo.Column("valuecontinuation", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valueexit_status", new TableInfo.Column("valueexit_status", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valuefailed_request", new TableInfo.Column("valuefailed_request", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valueid_check", new TableInfo.Column("valueid_check", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valueinit_process", new TableInfo.Column("valueinit_process", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valueobj_oriented", new TableInfo.Column("valueobj_oriented", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valueobject_oriented", new TableInfo.Column("valueobject_oriented", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valuepublisher_country_code", new TableInfo.Column("valuepublisher_country_code", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valuesdk_controls", new TableInfo.Column("valuesdk_controls", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valuestart_process", new TableInfo.Column("valuestart_process", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valuetype_conversion", new TableInfo.Column("valuetype_conversion", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valueuid", new TableInfo.Column("valueuid", "INTEGER", true, 0, null, 1));
        consentsColumns.put("valuevendors", new TableInfo.Column("valuevendors", "INTEGER", true, 0, null, 1));
        // The four version-prefixed columns at the end are all nullable. versionparent is an
        // INTEGER, and the other three are TEXT.
        consentsColumns.put("versionparent", new TableInfo.Column("versionparent", "INTEGER", false, 0, null, 1));
        consentsColumns.put("versioncmp_version", new TableInfo.Column("versioncmp_version", "TEXT", false, 0, null, 1));
        consentsColumns.put("versionfeature_set", new TableInfo.Column("versionfeature_set", "TEXT", false, 0, null, 1));
        consentsColumns.put("versionnum_custom_purposes", new TableInfo.Column("versionnum_custom_purposes", "TEXT", false, 0, null, 1));
        // consents declares no foreign keys and, below, only the key index. No combination of its
        // 88 columns is checked for uniqueness.
        HashSet consentsForeignKeys = new HashSet(0);
        // A single expected index matches the one CREATE INDEX statement for consents.
        HashSet consentsIndices = new HashSet(1);
        consentsIndices.add(new TableInfo.Index("index_consents_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        TableInfo consentsInfo = new TableInfo("consents", consentsColumns, consentsForeignKeys, consentsIndices);
        TableInfo consentsExisting = TableInfo.read(supportSQLiteDatabase, "consents");
        if (!consentsInfo.equals(consentsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "consents(io.bravovia.lib.Consents).\n Expected:\n" + consentsInfo + "\n Found:\n" + consentsExisting);
        }
        // min has eight NOT NULL columns, with code_coverage added to the common layout.
        HashMap minColumns = new HashMap(8);
        minColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        minColumns.put("app_start", new TableInfo.Column("app_start", "TEXT", true, 0, null, 1));
        minColumns.put("app_stop", new TableInfo.Column("app_stop", "INTEGER", true, 0, null, 1));
        minColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        minColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        minColumns.put("argument", new TableInfo.Column("argument", "INTEGER", true, 0, null, 1));
        minColumns.put("binding", new TableInfo.Column("binding", "INTEGER", true, 0, null, 1));
        minColumns.put("code_coverage", new TableInfo.Column("code_coverage", "TEXT", true, 0, null, 1));
        HashSet minForeignKeys = new HashSet(0);
        HashSet minIndices = new HashSet(4);
        minIndices.add(new TableInfo.Index("index_min_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        minIndices.add(new TableInfo.Index("index_min_allow_text", false, Arrays.asList("allow_text")));
        minIndices.add(new TableInfo.Index("index_min_activity", false, Arrays.asList("activity")));
        // The unique index on app_stop and app_start has the same shape as the one on the string
        // table.
        minIndices.add(new TableInfo.Index("index_min_app_stop_app_start", true, Arrays.asList("app_stop", "app_start")));
        TableInfo minInfo = new TableInfo("min", minColumns, minForeignKeys, minIndices);
        TableInfo minExisting = TableInfo.read(supportSQLiteDatabase, "min");
        if (!minInfo.equals(minExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "min(io.bravovia.lib.Min).\n Expected:\n" + minInfo + "\n Found:\n" + minExisting);
        }
        // advert has six NOT NULL columns and is the last table checked.
        HashMap advertColumns = new HashMap(6);
        advertColumns.put("access_make_measurement", new TableInfo.Column("access_make_measurement", "INTEGER", true, 1, null, 1));
        advertColumns.put("edge_case", new TableInfo.Column("edge_case", "INTEGER", true, 0, null, 1));
        advertColumns.put("settings_config", new TableInfo.Column("settings_config", "TEXT", true, 0, null, 1));
        advertColumns.put("develop_and_improve_products", new TableInfo.Column("develop_and_improve_products", "INTEGER", true, 0, null, 1));
        advertColumns.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, 1));
        advertColumns.put("allow_text", new TableInfo.Column("allow_text", "TEXT", true, 0, null, 1));
        HashSet advertForeignKeys = new HashSet(0);
        HashSet advertIndices = new HashSet(3);
        advertIndices.add(new TableInfo.Index("index_advert_access_make_measurement", false, Arrays.asList("access_make_measurement")));
        advertIndices.add(new TableInfo.Index("index_advert_allow_text", false, Arrays.asList("allow_text")));
        // As on post, the activity index is unique here and allows one advert row per activity
        // value.
        advertIndices.add(new TableInfo.Index("index_advert_activity", true, Arrays.asList("activity")));
        TableInfo advertInfo = new TableInfo("advert", advertColumns, advertForeignKeys, advertIndices);
        TableInfo advertExisting = TableInfo.read(supportSQLiteDatabase, "advert");
        if (!advertInfo.equals(advertExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "advert(io.bravovia.lib.Advert).\n Expected:\n" + advertInfo + "\n Found:\n" + advertExisting);
        }
        // All sixteen tables matched. A valid result with no message lets Room finish the create
        // or migration step.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
