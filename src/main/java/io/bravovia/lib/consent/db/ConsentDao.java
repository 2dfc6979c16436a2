/*
 * Reads and writes the consents table for a BaseScanner contract, turning each 88-column row into
 * a ConfigSnapshot. Reads pick rows by allow_text, by access_make_measurement, by nearest
 * activity, or as an unordered page. Each read rebuilds ten nested objects from prefixed column
 * groups and leaves an object null only when all of its columns are NULL. Writes use adapters and
 * statement holders that the constructor builds once on the same RoomDatabase. Each write runs
 * inside its own beginTransaction, setTransactionSuccessful, endTransaction bracket, so an
 * exception rolls it back. Cursors and pooled queries are freed in finally blocks, so callers get
 * detached values.
 */
package io.bravovia.lib.consent.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.cache.SessionSettings;
import io.bravovia.lib.cache.CacheInfo;
import io.bravovia.lib.cache.model.PackageId;
import io.bravovia.lib.campaign.Window2;
import io.bravovia.lib.cache.BooleanHolder;
import io.bravovia.lib.fetch.ConsentSettings;
import io.bravovia.lib.core2.ConsentAdvanced;
import io.bravovia.lib.core2.ConsentAssets;
import io.bravovia.lib.state3.SettingsSnapshot;
import io.bravovia.lib.metrics.model.BaseRecord;
import io.bravovia.lib.network.BaseScanner;
import io.bravovia.lib.sampling.ConfigSnapshot;

import java.util.ArrayList;
import java.util.List;

public final class ConsentDao extends BaseScanner {
    /**
     * The one database that every query, adapter and transaction in this class goes through. The
     * constructor passes it to each adapter and holder, so a transaction begun on it here is the
     * one their writes run under.
     */
    public final RoomDatabase database;

    /**
     * Insertion adapter that findByBatch and getId use to write ConfigSnapshot rows and get back
     * their row ids. How it handles a conflicting row is set inside ConsentInsertAdapter, not
     * here.
     */
    public final ConsentInsertAdapter consentInsertAdapter;

    /**
     * Second insertion adapter, used by findByIds and getTimestamp. It offers the same
     * insertAndReturnId and insertAndReturnIdsList calls as consentInsertAdapter, but it is a
     * separate ConsentInsertAdapter2, so its conflict handling may differ.
     */
    public final ConsentInsertAdapter2 consentInsertOrIgnoreAdapter;

    /**
     * Adapter of type ConsentUpdateAdapter, built on the same database in the constructor. Which
     * columns it writes and how it matches a row are defined in that class.
     */
    public final ConsentUpdateAdapter consentUpdateAdapter;

    /**
     * Adapter whose handle call countOf runs for one ConfigSnapshot inside a transaction. The int
     * that handle returns is passed straight back to countOf's caller.
     */
    public final ConsentDeleteAdapter consentClearAdapter;

    /**
     * Statement holder of type ConsentDeleteAll, created once per instance on the same database,
     * like the holders that follow. countBefore shows how such a holder is used: acquire, bind,
     * execute, then release in a finally block.
     */
    public final ConsentDeleteAll resetStatement;

    /**
     * Holder of type ConsentDeleteByAllowText that countBefore acquires. Its first parameter
     * receives countBefore's long argument, whatever column the holder's own SQL compares that
     * value with.
     */
    public final ConsentDeleteByAllowText updateStatement;

    /**
     * Holder of type ConsentDeleteByMeasurement, built on the same database so any statement it
     * runs joins transactions opened on that database.
     */
    public final ConsentDeleteByMeasurement deleteAllStatement;

    /**
     * Holder of type DeleteConsentsByActivityBelowQuery. Its SQL and parameters are defined in
     * that class.
     */
    public final DeleteConsentsByActivityBelowQuery deleteByIdStatement;

    /**
     * Holder of type DeleteConsentsByActivityInQuery, built once here on the same database as the
     * rest.
     */
    public final DeleteConsentsByActivityInQuery sharedStatement;

    /**
     * Builds every adapter and holder against __db in one pass. All fields are final, so the
     * instance stays tied to that database for its lifetime. __db must be the RoomDatabase that
     * contains the consents table, because every query here names that table directly.
     */
    public ConsentDao(RoomDatabase __db) {
        this.database = __db;
        this.consentInsertAdapter = new ConsentInsertAdapter(__db);
        this.consentInsertOrIgnoreAdapter = new ConsentInsertAdapter2(__db);
        this.consentUpdateAdapter = new ConsentUpdateAdapter(__db);
        this.consentClearAdapter = new ConsentDeleteAdapter(__db);
        this.resetStatement = new ConsentDeleteAll(__db);
        this.updateStatement = new ConsentDeleteByAllowText(__db);
        this.deleteAllStatement = new ConsentDeleteByMeasurement(__db);
        this.deleteByIdStatement = new DeleteConsentsByActivityBelowQuery(__db);
        this.sharedStatement = new DeleteConsentsByActivityInQuery(__db);
    }

    /**
     * Runs the statement in updateStatement with id bound to its first parameter and returns the
     * count from executeUpdateDelete. For example, it returns 3 when three rows are affected and 0
     * when none are. The work runs in its own transaction. If execution throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the change back before the
     * exception reaches the caller.
     */
    @Override
    public final int countBefore(long id) {
        // Room's check against blocking database access from a suspending transaction context runs
        // first, before the shared statement is acquired. A rejected call therefore holds nothing
        // that would need releasing.
        this.database.assertNotSuspendingTransaction();
        // acquire lends out the holder's compiled statement. It is paired with the release in the
        // finally block, which lets the holder hand the same compiled statement to later callers
        // instead of recompiling it.
        SupportSQLiteStatement _stmt = this.updateStatement.acquire();
        int _argIndex = 1;
        // Parameter indexes start at 1 as in SQLite, so the statement's single ? is index 1. The
        // value is bound before the transaction opens and stays bound for the execute.
        _stmt.bindLong(_argIndex, id);
        // The transaction opens only around the single execute. A failed update then undoes only
        // this call's change and nothing the caller did earlier outside a transaction.
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows the statement changed, and that count
            // becomes the method's result unchanged.
            final int _result = _stmt.executeUpdateDelete();
            // Success is marked only after the update has returned. If the update throws, this
            // line is skipped and endTransaction rolls back instead of committing.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs before release, so the statement goes back to the holder only
            // after the transaction is committed or rolled back.
            this.database.endTransaction();
            this.updateStatement.release(_stmt);
        }
    }

    // Always returns zero.
    @Override
    public final int countRows(long id) {
        return 0;
    }

    // Always returns zero.
    @Override
    public final int countForIds(List base) {
        return 0;
    }

    /**
     * Returns up to limit rows whose allow_text equals key, each mapped to a ConfigSnapshot. The
     * SQL has no ORDER BY, so the order and the choice of rows under a tight limit are left to
     * SQLite. No match or an empty table gives an empty list, not null. Example: rows with
     * allow_text "a", "b", "a", key "a" and limit 1 return one of the two "a" rows; limit 5
     * returns both.
     */
    @Override
    public final List findByKeyAndLimit(String key, int limit) {
        // A null key is bound as SQL NULL, and allow_text = NULL is never true in SQL. A null key
        // therefore always yields an empty list, even when some rows have a NULL allow_text. In
        // SQLite, a negative LIMIT means no upper bound, and LIMIT 0 returns nothing.
        final String _sql = "SELECT * FROM consents WHERE allow_text = ? LIMIT ?";
        // acquire takes a pooled query object with two argument slots. The slot count must match
        // the two ? in the SQL, and the object goes back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // bindString expects a real string, so a null key is sent to bindNull instead of being
        // passed through.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        // This check runs after binding but before the cursor opens, so a call from a disallowed
        // coroutine context fails before any database work starts.
        this.database.assertNotSuspendingTransaction();
        // maybeCopy is false, so rows are read straight from the live cursor instead of first
        // being copied into memory. The null cancellation signal means the query cannot be
        // cancelled once started.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the row loop, so each row is read
            // by int index. If the result lacks any of the 88 names, getColumnIndexOrThrow throws
            // before a single row is read, and the finally block still closes the cursor and
            // releases the query.
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            // Column names carry a group prefix: timezone, config, com, traverse, bound, asset,
            // ad, grant, value, version. Each prefix's columns are folded into one nested object.
            // A column added to a group must be looked up here, added to that group's all-NULL
            // test, and passed to its constructor in the right place.
            final int _cursorIndexOfBitrangeField = CursorUtil.getColumnIndexOrThrow(_cursor, "timezonebitrange_field");
            final int _cursorIndexOfFaultTolerance = CursorUtil.getColumnIndexOrThrow(_cursor, "timezonefault_tolerance");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "configparent");
            // comparent, traverseparent, boundparent and the later *parent columns are separate
            // columns of separate groups. The numeric suffixes on their index variables only keep
            // those same-named columns apart.
            final int _cursorIndexOfParent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "comparent");
            final int _cursorIndexOfConsentRecordCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "comconsent_record_created");
            final int _cursorIndexOfIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "comis_ready");
            final int _cursorIndexOfStarting = CursorUtil.getColumnIndexOrThrow(_cursor, "comstarting");
            final int _cursorIndexOfParent_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseparent");
            final int _cursorIndexOfByteArr = CursorUtil.getColumnIndexOrThrow(_cursor, "traversebyte_arr");
            final int _cursorIndexOfCmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "traversecmp_id");
            final int _cursorIndexOfInit = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseinit");
            final int _cursorIndexOfNetworks = CursorUtil.getColumnIndexOrThrow(_cursor, "traversenetworks");
            final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseos");
            final int _cursorIndexOfResumeOp = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseresume_op");
            final int _cursorIndexOfStoredInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "traversestored_info");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseuri");
            final int _cursorIndexOfStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "traversestopped");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseappId");
            final int _cursorIndexOfParent_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "boundparent");
            final int _cursorIndexOfStarting_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "boundstarting");
            final int _cursorIndexOfAssetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "boundasset_key");
            final int _cursorIndexOfAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "boundandroid");
            final int _cursorIndexOfAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "boundassets");
            final int _cursorIndexOfBlockSize = CursorUtil.getColumnIndexOrThrow(_cursor, "boundblock_size");
            final int _cursorIndexOfConsentManagerProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "boundconsent_manager_provider_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "boundcreated");
            final int _cursorIndexOfCriticalSection = CursorUtil.getColumnIndexOrThrow(_cursor, "boundcritical_section");
            final int _cursorIndexOfCustomPurposesConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "boundcustom_purposes_consent");
            final int _cursorIndexOfIsInitialized = CursorUtil.getColumnIndexOrThrow(_cursor, "boundis_initialized");
            final int _cursorIndexOfLoadBalancing = CursorUtil.getColumnIndexOrThrow(_cursor, "boundload_balancing");
            final int _cursorIndexOfPubRestrictionEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "boundpub_restriction_entry");
            final int _cursorIndexOfPublisherPurposesTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "boundpublisher_purposes_transparency");
            final int _cursorIndexOfPurposesTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "boundpurposes_transparency");
            final int _cursorIndexOfStartInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "boundstart_invalid");
            final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "boundstop");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "boundurl");
            final int _cursorIndexOfUrlInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "boundurl_invalid");
            final int _cursorIndexOfRestrictionType = CursorUtil.getColumnIndexOrThrow(_cursor, "boundrestriction_type");
            final int _cursorIndexOfTraverseMap = CursorUtil.getColumnIndexOrThrow(_cursor, "boundtraverse_map");
            final int _cursorIndexOfUseNonStandardStocks = CursorUtil.getColumnIndexOrThrow(_cursor, "bounduse_non_standard_stocks");
            final int _cursorIndexOfVendorMaxVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "boundvendor_max_vendor_id");
            final int _cursorIndexOfParent_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "assetparent");
            final int _cursorIndexOfChainedMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "assetchained_methods");
            final int _cursorIndexOfClientData = CursorUtil.getColumnIndexOrThrow(_cursor, "assetclient_data");
            final int _cursorIndexOfConsentManagerProviderVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "assetconsent_manager_provider_version");
            final int _cursorIndexOfConsentNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "assetconsent_network");
            final int _cursorIndexOfErrorHandler = CursorUtil.getColumnIndexOrThrow(_cursor, "asseterror_handler");
            final int _cursorIndexOfMissing = CursorUtil.getColumnIndexOrThrow(_cursor, "assetmissing");
            final int _cursorIndexOfModelFw = CursorUtil.getColumnIndexOrThrow(_cursor, "assetmodel_fw");
            final int _cursorIndexOfParamInput = CursorUtil.getColumnIndexOrThrow(_cursor, "assetparam_input");
            final int _cursorIndexOfPublisherPurposesVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "assetpublisher_purposes_version");
            final int _cursorIndexOfSpecialFeatureOptIns = CursorUtil.getColumnIndexOrThrow(_cursor, "assetspecial_feature_opt_ins");
            final int _cursorIndexOfSpecialFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "assetspecial_features");
            final int _cursorIndexOfSpecialFeaturesOptInts = CursorUtil.getColumnIndexOrThrow(_cursor, "assetspecial_features_opt_ints");
            final int _cursorIndexOfConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "assetconsent");
            final int _cursorIndexOfParent_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "adparent");
            final int _cursorIndexOfBinaryData = CursorUtil.getColumnIndexOrThrow(_cursor, "adbinary_data");
            final int _cursorIndexOfDispatchTable = CursorUtil.getColumnIndexOrThrow(_cursor, "addispatch_table");
            final int _cursorIndexOfPrivateMode = CursorUtil.getColumnIndexOrThrow(_cursor, "adprivate_mode");
            final int _cursorIndexOfTrackingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "adtracking_system");
            final int _cursorIndexOfUidType = CursorUtil.getColumnIndexOrThrow(_cursor, "aduid_type");
            final int _cursorIndexOfParent_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "grantparent");
            final int _cursorIndexOfEmulator = CursorUtil.getColumnIndexOrThrow(_cursor, "grantemulator");
            final int _cursorIndexOfErrorHandling = CursorUtil.getColumnIndexOrThrow(_cursor, "granterror_handling");
            final int _cursorIndexOfParent_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "valueparent");
            final int _cursorIndexOfSegmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "valuesegment_type");
            final int _cursorIndexOfSelectPersonalisedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "valueselect_personalised_content");
            final int _cursorIndexOfClientInteract = CursorUtil.getColumnIndexOrThrow(_cursor, "valueclient_interact");
            final int _cursorIndexOfContinuation = CursorUtil.getColumnIndexOrThrow(_cursor, "valuecontinuation");
            final int _cursorIndexOfExitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "valueexit_status");
            final int _cursorIndexOfFailedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "valuefailed_request");
            final int _cursorIndexOfIdCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "valueid_check");
            final int _cursorIndexOfInitProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "valueinit_process");
            final int _cursorIndexOfObjOriented = CursorUtil.getColumnIndexOrThrow(_cursor, "valueobj_oriented");
            final int _cursorIndexOfObjectOriented = CursorUtil.getColumnIndexOrThrow(_cursor, "valueobject_oriented");
            final int _cursorIndexOfPublisherCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "valuepublisher_country_code");
            final int _cursorIndexOfSdkControls = CursorUtil.getColumnIndexOrThrow(_cursor, "valuesdk_controls");
            final int _cursorIndexOfStartProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "valuestart_process");
            final int _cursorIndexOfTypeConversion = CursorUtil.getColumnIndexOrThrow(_cursor, "valuetype_conversion");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "valueuid");
            final int _cursorIndexOfVendors = CursorUtil.getColumnIndexOrThrow(_cursor, "valuevendors");
            final int _cursorIndexOfParent_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "versionparent");
            final int _cursorIndexOfCmpVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "versioncmp_version");
            final int _cursorIndexOfFeatureSet = CursorUtil.getColumnIndexOrThrow(_cursor, "versionfeature_set");
            final int _cursorIndexOfNumCustomPurposes = CursorUtil.getColumnIndexOrThrow(_cursor, "versionnum_custom_purposes");
            // The list is presized to the cursor's row count, so it never needs to grow while
            // records are added.
            final List<ConfigSnapshot> _result = new ArrayList<ConfigSnapshot>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext both moves forward and ends
            // the loop. An empty result skips the body and the empty list is returned.
            while (_cursor.moveToNext()) {
                // access_make_measurement and activity are read as primitive longs with no null
                // test. On an SQLite cursor a NULL in either column arrives as 0, so a record
                // cannot tell NULL from a stored 0 here.
                final long _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final long _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllowText;
                // Text columns are tested with isNull first, so a NULL is stored as an explicit
                // null and does not depend on what getString does with NULL cells.
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllowText = null;
                } else {
                    _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
                }
                final PackageId _tmpPackageId;
                // A nested object is created unless every one of its columns is NULL. Here
                // PackageId is null only when both timezone columns are NULL. Example:
                // timezonebitrange_field "x" with timezonefault_tolerance NULL gives
                // PackageId("x", null); both NULL give a null PackageId.
                if (!(_cursor.isNull(_cursorIndexOfBitrangeField) && _cursor.isNull(_cursorIndexOfFaultTolerance))) {
                    final String _tmpBitrangeField;
                    if (_cursor.isNull(_cursorIndexOfBitrangeField)) {
                        _tmpBitrangeField = null;
                    } else {
                        _tmpBitrangeField = _cursor.getString(_cursorIndexOfBitrangeField);
                    }
                    final String _tmpFaultTolerance;
                    if (_cursor.isNull(_cursorIndexOfFaultTolerance)) {
                        _tmpFaultTolerance = null;
                    } else {
                        _tmpFaultTolerance = _cursor.getString(_cursorIndexOfFaultTolerance);
                    }
                    // PackageId takes the two timezone strings in lookup order: bitrange first,
                    // then fault tolerance.
                    _tmpPackageId = new PackageId(_tmpBitrangeField,_tmpFaultTolerance);
                } else {
                    _tmpPackageId = null;
                }
                final BooleanHolder _tmpBooleanHolder;
                // BooleanHolder has the single column configparent, so it exists exactly when that
                // column is non-NULL.
                if (!_cursor.isNull(_cursorIndexOfParent)) {
                    final boolean _tmpBoolean;
                    final int _tmp = _cursor.getInt(_cursorIndexOfParent);
                    // Booleans are stored as integers and any nonzero value reads as true. So 1
                    // and 2 both become true, and only 0 becomes false.
                    _tmpBoolean = _tmp != 0;
                    _tmpBooleanHolder = new BooleanHolder(_tmpBoolean);
                } else {
                    _tmpBooleanHolder = null;
                }
                final ConsentSettings _tmpConsentSettings;
                // The all-NULL test decides only whether ConsentSettings exists. Once any of the
                // four com* columns has a value, the primitive ones are read without their own
                // null test. Example: comis_ready set and the other three NULL gives parent false,
                // consent_record_created 0, is_ready as stored, and starting 0.
                if (!(_cursor.isNull(_cursorIndexOfParent_1) && _cursor.isNull(_cursorIndexOfConsentRecordCreated) && _cursor.isNull(_cursorIndexOfIsReady) && _cursor.isNull(_cursorIndexOfStarting))) {
                    final boolean _tmpParent;
                    // comparent is read as an int and compared with 0, following the same
                    // integer-to-boolean rule as configparent.
                    final int _tmp_1 = _cursor.getInt(_cursorIndexOfParent_1);
                    _tmpParent = _tmp_1 != 0;
                    final int _tmpConsentRecordCreated;
                    // comconsent_record_created goes through getInt, so the record field holds a
                    // 32-bit value even if the column holds a wider integer.
                    _tmpConsentRecordCreated = _cursor.getInt(_cursorIndexOfConsentRecordCreated);
                    final String _tmpIsReady;
                    if (_cursor.isNull(_cursorIndexOfIsReady)) {
                        _tmpIsReady = null;
                    } else {
                        _tmpIsReady = _cursor.getString(_cursorIndexOfIsReady);
                    }
                    final long _tmpStarting;
                    // comstarting is read with getLong and keeps the full 64-bit value.
                    _tmpStarting = _cursor.getLong(_cursorIndexOfStarting);
                    // Arguments follow the com* lookup order: parent, consent_record_created,
                    // is_ready, starting.
                    _tmpConsentSettings = new ConsentSettings(_tmpParent,_tmpConsentRecordCreated,_tmpIsReady,_tmpStarting);
                } else {
                    _tmpConsentSettings = null;
                }
                // Fully qualified because the simple name ConsentSettings is taken by the imported
                // io.bravovia.lib.fetch class, which the com* group uses. The traverse* group maps
                // to the io.bravovia.lib.consent type of the same simple name.
                final io.bravovia.lib.consent.ConsentSettings _tmpTraverseSettings;
                // All eleven traverse* columns must be NULL for this object to be null.
                // traversestopped and traverseappId keep NULL as null on their own. The nine
                // numeric and boolean columns fall to 0 or false when NULL.
                if (!(_cursor.isNull(_cursorIndexOfParent_2) && _cursor.isNull(_cursorIndexOfByteArr) && _cursor.isNull(_cursorIndexOfCmpId) && _cursor.isNull(_cursorIndexOfInit) && _cursor.isNull(_cursorIndexOfNetworks) && _cursor.isNull(_cursorIndexOfOs) && _cursor.isNull(_cursorIndexOfResumeOp) && _cursor.isNull(_cursorIndexOfStoredInfo) && _cursor.isNull(_cursorIndexOfUri) && _cursor.isNull(_cursorIndexOfStopped) && _cursor.isNull(_cursorIndexOfAppId))) {
                    final boolean _tmpParent_1;
                    final int _tmp_2 = _cursor.getInt(_cursorIndexOfParent_2);
                    _tmpParent_1 = _tmp_2 != 0;
                    final long _tmpByteArr;
                    // traversebyte_arr is stored and read as an integer column through getLong,
                    // not as a blob.
                    _tmpByteArr = _cursor.getLong(_cursorIndexOfByteArr);
                    final long _tmpCmpId;
                    _tmpCmpId = _cursor.getLong(_cursorIndexOfCmpId);
                    final long _tmpInit;
                    _tmpInit = _cursor.getLong(_cursorIndexOfInit);
                    final int _tmpNetworks;
                    // traversenetworks and traverseuri use getInt. A stored value outside the int
                    // range is narrowed on read, unlike the getLong columns around them.
                    _tmpNetworks = _cursor.getInt(_cursorIndexOfNetworks);
                    final long _tmpOs;
                    _tmpOs = _cursor.getLong(_cursorIndexOfOs);
                    final long _tmpResumeOp;
                    _tmpResumeOp = _cursor.getLong(_cursorIndexOfResumeOp);
                    final long _tmpStoredInfo;
                    _tmpStoredInfo = _cursor.getLong(_cursorIndexOfStoredInfo);
                    final int _tmpUri;
                    _tmpUri = _cursor.getInt(_cursorIndexOfUri);
                    final String _tmpStopped;
                    if (_cursor.isNull(_cursorIndexOfStopped)) {
                        _tmpStopped = null;
                    } else {
                        _tmpStopped = _cursor.getString(_cursorIndexOfStopped);
                    }
                    final String _tmpAppId;
                    if (_cursor.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null;
                    } else {
                        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                    }
                    // The constructor order matches the traverse* lookup order. Most neighbouring
                    // arguments are longs, so swapping two of them still compiles and silently
                    // puts values in the wrong fields.
                    _tmpTraverseSettings = new io.bravovia.lib.consent.ConsentSettings(_tmpParent_1,_tmpByteArr,_tmpCmpId,_tmpInit,_tmpNetworks,_tmpOs,_tmpResumeOp,_tmpStoredInfo,_tmpUri,_tmpStopped,_tmpAppId);
                } else {
                    _tmpTraverseSettings = null;
                }
                final ConsentAdvanced _tmpConsentAdvanced;
                // All 23 bound* columns must be NULL for ConsentAdvanced to be null. With even one
                // set, every primitive column in the group is read, and NULL cells become 0, 0.0
                // or false.
                if (!(_cursor.isNull(_cursorIndexOfParent_3) && _cursor.isNull(_cursorIndexOfStarting_1) && _cursor.isNull(_cursorIndexOfAssetKey) && _cursor.isNull(_cursorIndexOfAndroid) && _cursor.isNull(_cursorIndexOfAssets) && _cursor.isNull(_cursorIndexOfBlockSize) && _cursor.isNull(_cursorIndexOfConsentManagerProviderId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfCriticalSection) && _cursor.isNull(_cursorIndexOfCustomPurposesConsent) && _cursor.isNull(_cursorIndexOfIsInitialized) && _cursor.isNull(_cursorIndexOfLoadBalancing) && _cursor.isNull(_cursorIndexOfPubRestrictionEntry) && _cursor.isNull(_cursorIndexOfPublisherPurposesTransparency) && _cursor.isNull(_cursorIndexOfPurposesTransparency) && _cursor.isNull(_cursorIndexOfStartInvalid) && _cursor.isNull(_cursorIndexOfStop) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfUrlInvalid) && _cursor.isNull(_cursorIndexOfRestrictionType) && _cursor.isNull(_cursorIndexOfTraverseMap) && _cursor.isNull(_cursorIndexOfUseNonStandardStocks) && _cursor.isNull(_cursorIndexOfVendorMaxVendorId))) {
                    final boolean _tmpParent_2;
                    final int _tmp_3 = _cursor.getInt(_cursorIndexOfParent_3);
                    // boundparent follows the nonzero-is-true rule shared by every parent column.
                    _tmpParent_2 = _tmp_3 != 0;
                    final long _tmpStarting_1;
                    _tmpStarting_1 = _cursor.getLong(_cursorIndexOfStarting_1);
                    final boolean _tmpAssetKey;
                    final int _tmp_4 = _cursor.getInt(_cursorIndexOfAssetKey);
                    // boundasset_key is a boolean stored as an integer, even though the other
                    // bound* columns around it are numbers.
                    _tmpAssetKey = _tmp_4 != 0;
                    final long _tmpAndroid;
                    _tmpAndroid = _cursor.getLong(_cursorIndexOfAndroid);
                    final long _tmpAssets;
                    _tmpAssets = _cursor.getLong(_cursorIndexOfAssets);
                    final long _tmpBlockSize;
                    _tmpBlockSize = _cursor.getLong(_cursorIndexOfBlockSize);
                    final float _tmpConsentManagerProviderId;
                    // boundconsent_manager_provider_id is read with getFloat, so a stored integer
                    // or double comes back rounded to single precision.
                    _tmpConsentManagerProviderId = _cursor.getFloat(_cursorIndexOfConsentManagerProviderId);
                    final int _tmpCreated;
                    // boundcreated is read as an int, so a NULL here becomes 0 like the other
                    // primitive columns.
                    _tmpCreated = _cursor.getInt(_cursorIndexOfCreated);
                    final long _tmpCriticalSection;
                    _tmpCriticalSection = _cursor.getLong(_cursorIndexOfCriticalSection);
                    final long _tmpCustomPurposesConsent;
                    _tmpCustomPurposesConsent = _cursor.getLong(_cursorIndexOfCustomPurposesConsent);
                    // boundis_initialized and boundload_balancing are the only boxed fields in
                    // this group, as Integer and Long. They keep NULL apart from 0. Example: a
                    // NULL in boundis_initialized gives null, while a NULL in boundcreated gives
                    // 0.
                    final Integer _tmpIsInitialized;
                    if (_cursor.isNull(_cursorIndexOfIsInitialized)) {
                        _tmpIsInitialized = null;
                    } else {
                        _tmpIsInitialized = _cursor.getInt(_cursorIndexOfIsInitialized);
                    }
                    final Long _tmpLoadBalancing;
                    if (_cursor.isNull(_cursorIndexOfLoadBalancing)) {
                        _tmpLoadBalancing = null;
                    } else {
                        _tmpLoadBalancing = _cursor.getLong(_cursorIndexOfLoadBalancing);
                    }
                    final long _tmpPubRestrictionEntry;
                    _tmpPubRestrictionEntry = _cursor.getLong(_cursorIndexOfPubRestrictionEntry);
                    final float _tmpPublisherPurposesTransparency;
                    // boundpublisher_purposes_transparency and boundstart_invalid are also float
                    // columns and get the same single-precision read as
                    // boundconsent_manager_provider_id.
                    _tmpPublisherPurposesTransparency = _cursor.getFloat(_cursorIndexOfPublisherPurposesTransparency);
                    final long _tmpPurposesTransparency;
                    _tmpPurposesTransparency = _cursor.getLong(_cursorIndexOfPurposesTransparency);
                    final float _tmpStartInvalid;
                    _tmpStartInvalid = _cursor.getFloat(_cursorIndexOfStartInvalid);
                    final long _tmpStop;
                    _tmpStop = _cursor.getLong(_cursorIndexOfStop);
                    final int _tmpUrl;
                    _tmpUrl = _cursor.getInt(_cursorIndexOfUrl);
                    final boolean _tmpUrlInvalid;
                    // boundurl_invalid is a boolean column, while boundurl beside it is read as a
                    // plain int. Keep the two apart when reordering.
                    final int _tmp_5 = _cursor.getInt(_cursorIndexOfUrlInvalid);
                    _tmpUrlInvalid = _tmp_5 != 0;
                    final long _tmpRestrictionType;
                    _tmpRestrictionType = _cursor.getLong(_cursorIndexOfRestrictionType);
                    final long _tmpTraverseMap;
                    _tmpTraverseMap = _cursor.getLong(_cursorIndexOfTraverseMap);
                    final int _tmpUseNonStandardStocks;
                    _tmpUseNonStandardStocks = _cursor.getInt(_cursorIndexOfUseNonStandardStocks);
                    final long _tmpVendorMaxVendorId;
                    _tmpVendorMaxVendorId = _cursor.getLong(_cursorIndexOfVendorMaxVendorId);
                    // ConsentAdvanced takes its 23 values in bound* lookup order. Long, float, int
                    // and boolean arguments are interleaved, so a misplaced argument only fails to
                    // compile where the neighbouring types differ.
                    _tmpConsentAdvanced = new ConsentAdvanced(_tmpParent_2,_tmpStarting_1,_tmpAssetKey,_tmpAndroid,_tmpAssets,_tmpBlockSize,_tmpConsentManagerProviderId,_tmpCreated,_tmpCriticalSection,_tmpCustomPurposesConsent,_tmpIsInitialized,_tmpLoadBalancing,_tmpPubRestrictionEntry,_tmpPublisherPurposesTransparency,_tmpPurposesTransparency,_tmpStartInvalid,_tmpStop,_tmpUrl,_tmpUrlInvalid,_tmpRestrictionType,_tmpTraverseMap,_tmpUseNonStandardStocks,_tmpVendorMaxVendorId);
                } else {
                    _tmpConsentAdvanced = null;
                }
                final ConsentAssets _tmpConsentAssets;
                // The fourteen asset* columns build ConsentAssets. Three are booleans
                // (assetparent, assetchained_methods, assetconsent_manager_provider_version), one
                // is a nullable string, and the rest are numbers.
                if (!(_cursor.isNull(_cursorIndexOfParent_4) && _cursor.isNull(_cursorIndexOfChainedMethods) && _cursor.isNull(_cursorIndexOfClientData) && _cursor.isNull(_cursorIndexOfConsentManagerProviderVersion) && _cursor.isNull(_cursorIndexOfConsentNetwork) && _cursor.isNull(_cursorIndexOfErrorHandler) && _cursor.isNull(_cursorIndexOfMissing) && _cursor.isNull(_cursorIndexOfModelFw) && _cursor.isNull(_cursorIndexOfParamInput) && _cursor.isNull(_cursorIndexOfPublisherPurposesVersion) && _cursor.isNull(_cursorIndexOfSpecialFeatureOptIns) && _cursor.isNull(_cursorIndexOfSpecialFeatures) && _cursor.isNull(_cursorIndexOfSpecialFeaturesOptInts) && _cursor.isNull(_cursorIndexOfConsent))) {
                    final boolean _tmpParent_3;
                    final int _tmp_6 = _cursor.getInt(_cursorIndexOfParent_4);
                    _tmpParent_3 = _tmp_6 != 0;
                    final boolean _tmpChainedMethods;
                    final int _tmp_7 = _cursor.getInt(_cursorIndexOfChainedMethods);
                    _tmpChainedMethods = _tmp_7 != 0;
                    final long _tmpClientData;
                    _tmpClientData = _cursor.getLong(_cursorIndexOfClientData);
                    final boolean _tmpConsentManagerProviderVersion;
                    final int _tmp_8 = _cursor.getInt(_cursorIndexOfConsentManagerProviderVersion);
                    // assetconsent_manager_provider_version holds a boolean flag in integer form,
                    // not a version number, as the nonzero test shows.
                    _tmpConsentManagerProviderVersion = _tmp_8 != 0;
                    final long _tmpConsentNetwork;
                    _tmpConsentNetwork = _cursor.getLong(_cursorIndexOfConsentNetwork);
                    final long _tmpErrorHandler;
                    _tmpErrorHandler = _cursor.getLong(_cursorIndexOfErrorHandler);
                    final long _tmpMissing;
                    _tmpMissing = _cursor.getLong(_cursorIndexOfMissing);
                    final int _tmpModelFw;
                    _tmpModelFw = _cursor.getInt(_cursorIndexOfModelFw);
                    final long _tmpParamInput;
                    _tmpParamInput = _cursor.getLong(_cursorIndexOfParamInput);
                    final int _tmpPublisherPurposesVersion;
                    _tmpPublisherPurposesVersion = _cursor.getInt(_cursorIndexOfPublisherPurposesVersion);
                    final float _tmpSpecialFeatureOptIns;
                    // assetspecial_feature_opt_ins is a float, while
                    // assetspecial_features_opt_ints is a nullable string. The similar names map
                    // to different types, so check the constructor order before editing either.
                    _tmpSpecialFeatureOptIns = _cursor.getFloat(_cursorIndexOfSpecialFeatureOptIns);
                    final long _tmpSpecialFeatures;
                    _tmpSpecialFeatures = _cursor.getLong(_cursorIndexOfSpecialFeatures);
                    final String _tmpSpecialFeaturesOptInts;
                    if (_cursor.isNull(_cursorIndexOfSpecialFeaturesOptInts)) {
                        _tmpSpecialFeaturesOptInts = null;
                    } else {
                        _tmpSpecialFeaturesOptInts = _cursor.getString(_cursorIndexOfSpecialFeaturesOptInts);
                    }
                    final long _tmpConsent;
                    // assetconsent is the last asset* column and the last ConsentAssets argument,
                    // read as a long.
                    _tmpConsent = _cursor.getLong(_cursorIndexOfConsent);
                    _tmpConsentAssets = new ConsentAssets(_tmpParent_3,_tmpChainedMethods,_tmpClientData,_tmpConsentManagerProviderVersion,_tmpConsentNetwork,_tmpErrorHandler,_tmpMissing,_tmpModelFw,_tmpParamInput,_tmpPublisherPurposesVersion,_tmpSpecialFeatureOptIns,_tmpSpecialFeatures,_tmpSpecialFeaturesOptInts,_tmpConsent);
                } else {
                    _tmpConsentAssets = null;
                }
                final SessionSettings _tmpAdSnapshot;
                // The six ad* columns feed SessionSettings, kept in _tmpAdSnapshot. adparent,
                // addispatch_table and aduid_type are booleans, adprivate_mode is an int, and the
                // other two are longs.
                if (!(_cursor.isNull(_cursorIndexOfParent_5) && _cursor.isNull(_cursorIndexOfBinaryData) && _cursor.isNull(_cursorIndexOfDispatchTable) && _cursor.isNull(_cursorIndexOfPrivateMode) && _cursor.isNull(_cursorIndexOfTrackingSystem) && _cursor.isNull(_cursorIndexOfUidType))) {
                    final boolean _tmpParent_4;
                    final int _tmp_9 = _cursor.getInt(_cursorIndexOfParent_5);
                    _tmpParent_4 = _tmp_9 != 0;
                    final long _tmpBinaryData;
                    _tmpBinaryData = _cursor.getLong(_cursorIndexOfBinaryData);
                    final boolean _tmpDispatchTable;
                    final int _tmp_10 = _cursor.getInt(_cursorIndexOfDispatchTable);
                    _tmpDispatchTable = _tmp_10 != 0;
                    final int _tmpPrivateMode;
                    _tmpPrivateMode = _cursor.getInt(_cursorIndexOfPrivateMode);
                    final long _tmpTrackingSystem;
                    _tmpTrackingSystem = _cursor.getLong(_cursorIndexOfTrackingSystem);
                    final boolean _tmpUidType;
                    final int _tmp_11 = _cursor.getInt(_cursorIndexOfUidType);
                    _tmpUidType = _tmp_11 != 0;
                    _tmpAdSnapshot = new SessionSettings(_tmpParent_4,_tmpBinaryData,_tmpDispatchTable,_tmpPrivateMode,_tmpTrackingSystem,_tmpUidType);
                } else {
                    _tmpAdSnapshot = null;
                }
                final Window2 _tmpWindow2;
                // The three grant* columns build Window2 from a boolean parent and two longs. The
                // object is null only when all three are NULL.
                if (!(_cursor.isNull(_cursorIndexOfParent_6) && _cursor.isNull(_cursorIndexOfEmulator) && _cursor.isNull(_cursorIndexOfErrorHandling))) {
                    final boolean _tmpParent_5;
                    final int _tmp_12 = _cursor.getInt(_cursorIndexOfParent_6);
                    _tmpParent_5 = _tmp_12 != 0;
                    final long _tmpEmulator;
                    _tmpEmulator = _cursor.getLong(_cursorIndexOfEmulator);
                    final long _tmpErrorHandling;
                    _tmpErrorHandling = _cursor.getLong(_cursorIndexOfErrorHandling);
                    _tmpWindow2 = new Window2(_tmpParent_5,_tmpEmulator,_tmpErrorHandling);
                } else {
                    _tmpWindow2 = null;
                }
                final SettingsSnapshot _tmpSettingsSnapshot;
                // The seventeen value* columns build SettingsSnapshot. Only valueparent and
                // valueselect_personalised_content are booleans; the other fifteen are read as
                // longs, so a NULL in any of them becomes 0 once the group exists.
                if (!(_cursor.isNull(_cursorIndexOfParent_7) && _cursor.isNull(_cursorIndexOfSegmentType) && _cursor.isNull(_cursorIndexOfSelectPersonalisedContent) && _cursor.isNull(_cursorIndexOfClientInteract) && _cursor.isNull(_cursorIndexOfContinuation) && _cursor.isNull(_cursorIndexOfExitStatus) && _cursor.isNull(_cursorIndexOfFailedRequest) && _cursor.isNull(_cursorIndexOfIdCheck) && _cursor.isNull(_cursorIndexOfInitProcess) && _cursor.isNull(_cursorIndexOfObjOriented) && _cursor.isNull(_cursorIndexOfObjectOriented) && _cursor.isNull(_cursorIndexOfPublisherCountryCode) && _cursor.isNull(_cursorIndexOfSdkControls) && _cursor.isNull(_cursorIndexOfStartProcess) && _cursor.isNull(_cursorIndexOfTypeConversion) && _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfVendors))) {
                    final boolean _tmpParent_6;
                    final int _tmp_13 = _cursor.getInt(_cursorIndexOfParent_7);
                    _tmpParent_6 = _tmp_13 != 0;
                    final long _tmpSegmentType;
                    _tmpSegmentType = _cursor.getLong(_cursorIndexOfSegmentType);
                    final boolean _tmpSelectPersonalisedContent;
                    final int _tmp_14 = _cursor.getInt(_cursorIndexOfSelectPersonalisedContent);
                    _tmpSelectPersonalisedContent = _tmp_14 != 0;
                    final long _tmpClientInteract;
                    _tmpClientInteract = _cursor.getLong(_cursorIndexOfClientInteract);
                    final long _tmpContinuation;
                    _tmpContinuation = _cursor.getLong(_cursorIndexOfContinuation);
                    final long _tmpExitStatus;
                    _tmpExitStatus = _cursor.getLong(_cursorIndexOfExitStatus);
                    final long _tmpFailedRequest;
                    _tmpFailedRequest = _cursor.getLong(_cursorIndexOfFailedRequest);
                    final long _tmpIdCheck;
                    _tmpIdCheck = _cursor.getLong(_cursorIndexOfIdCheck);
                    final long _tmpInitProcess;
                    _tmpInitProcess = _cursor.getLong(_cursorIndexOfInitProcess);
                    final long _tmpObjOriented;
                    _tmpObjOriented = _cursor.getLong(_cursorIndexOfObjOriented);
                    final long _tmpObjectOriented;
                    _tmpObjectOriented = _cursor.getLong(_cursorIndexOfObjectOriented);
                    final long _tmpPublisherCountryCode;
                    // valuepublisher_country_code is stored and read as an integer, not text, so a
                    // string value in that column would not come through as text.
                    _tmpPublisherCountryCode = _cursor.getLong(_cursorIndexOfPublisherCountryCode);
                    final long _tmpSdkControls;
                    _tmpSdkControls = _cursor.getLong(_cursorIndexOfSdkControls);
                    final long _tmpStartProcess;
                    _tmpStartProcess = _cursor.getLong(_cursorIndexOfStartProcess);
                    final long _tmpTypeConversion;
                    _tmpTypeConversion = _cursor.getLong(_cursorIndexOfTypeConversion);
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final long _tmpVendors;
                    _tmpVendors = _cursor.getLong(_cursorIndexOfVendors);
                    // The fifteen long arguments sit back to back after the two booleans, in
                    // value* lookup order. The compiler cannot catch a swap among them.
                    _tmpSettingsSnapshot = new SettingsSnapshot(_tmpParent_6,_tmpSegmentType,_tmpSelectPersonalisedContent,_tmpClientInteract,_tmpContinuation,_tmpExitStatus,_tmpFailedRequest,_tmpIdCheck,_tmpInitProcess,_tmpObjOriented,_tmpObjectOriented,_tmpPublisherCountryCode,_tmpSdkControls,_tmpStartProcess,_tmpTypeConversion,_tmpUid,_tmpVendors);
                } else {
                    _tmpSettingsSnapshot = null;
                }
                final CacheInfo _tmpCacheInfo;
                // The four version* columns build CacheInfo. It has a boolean parent and three
                // nullable strings, so only versionparent falls to false when NULL inside an
                // existing group.
                if (!(_cursor.isNull(_cursorIndexOfParent_8) && _cursor.isNull(_cursorIndexOfCmpVersion) && _cursor.isNull(_cursorIndexOfFeatureSet) && _cursor.isNull(_cursorIndexOfNumCustomPurposes))) {
                    final boolean _tmpParent_7;
                    final int _tmp_15 = _cursor.getInt(_cursorIndexOfParent_8);
                    _tmpParent_7 = _tmp_15 != 0;
                    final String _tmpCmpVersion;
                    if (_cursor.isNull(_cursorIndexOfCmpVersion)) {
                        _tmpCmpVersion = null;
                    } else {
                        _tmpCmpVersion = _cursor.getString(_cursorIndexOfCmpVersion);
                    }
                    final String _tmpFeatureSet;
                    if (_cursor.isNull(_cursorIndexOfFeatureSet)) {
                        _tmpFeatureSet = null;
                    } else {
                        _tmpFeatureSet = _cursor.getString(_cursorIndexOfFeatureSet);
                    }
                    final String _tmpNumCustomPurposes;
                    if (_cursor.isNull(_cursorIndexOfNumCustomPurposes)) {
                        _tmpNumCustomPurposes = null;
                    } else {
                        // versionnum_custom_purposes is kept as text, not parsed into a number.
                        _tmpNumCustomPurposes = _cursor.getString(_cursorIndexOfNumCustomPurposes);
                    }
                    _tmpCacheInfo = new CacheInfo(_tmpParent_7,_tmpCmpVersion,_tmpFeatureSet,_tmpNumCustomPurposes);
                } else {
                    _tmpCacheInfo = null;
                }
                // The three top-level values come first, then the ten nested objects in the same
                // order their column groups were looked up. Each nested object may be null on its
                // own.
                _result.add(new ConfigSnapshot(_tmpAccessMakeMeasurement,_tmpActivity,_tmpAllowText,_tmpPackageId,_tmpBooleanHolder,_tmpConsentSettings,_tmpTraverseSettings,_tmpConsentAdvanced,_tmpConsentAssets,_tmpAdSnapshot,_tmpWindow2,_tmpSettingsSnapshot,_tmpCacheInfo));
            }
            // The list holds only values copied out of the cursor, so it stays valid after the
            // finally block closes the cursor.
            return _result;
        } finally {
            // The cursor is closed and then the query object released, on success or on any
            // exception from lookup or mapping.
            _cursor.close();
            // After release the pooled query object may serve another call, so it must not be used
            // again here.
            _statement.release();
        }
    }

    /**
     * Deletes every row whose access_make_measurement equals one of the values in base, and
     * returns how many rows were removed. Example: base [5, 9, null] builds IN (?,?,?) and binds
     * 5, 9 and NULL. The NULL matches nothing, so rows with 5 and 9 are removed and the result is
     * 2 when each value occurs once.
     */
    @Override
    public final int countByIds(List base) {
        this.database.assertNotSuspendingTransaction();
        // The SQL is rebuilt on every call because the number of placeholders follows the list
        // size, so one fixed shared statement cannot serve it.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM consents WHERE access_make_measurement IN (");
        // base must not be null, since size() would throw. Its elements must be Long or null, and
        // any other element type throws ClassCastException in the binding loop.
        final int _inputSize = base.size();
        // appendPlaceholders writes n comma-separated question marks; for example, 3 gives ?,?,?.
        // An empty list writes none, giving IN (). SQLite accepts that form and matches no row, so
        // the call returns 0.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled before the transaction opens. A list longer than SQLite's
        // limit on bound parameters fails here, and no transaction has been started.
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        // Values are bound in list order with a running 1-based index, so the nth element fills
        // the nth placeholder. Duplicate values are harmless because IN only tests membership.
        for (Long _item : (List<Long>) base) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Only the execute runs inside the transaction, so a failure rolls back just this delete.
        this.database.beginTransaction();
        try {
            // executeUpdateDelete reports the number of rows deleted. Rows matched by two
            // duplicate values are still counted once.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns up to limit rows of consents as ConfigSnapshot records, with no filter and no ORDER
     * BY. When limit is smaller than the table, SQLite decides which rows come back, and that can
     * change after writes. listBatch and queryPage both delegate here. Example: 10 rows with limit
     * 3 give 3 records, limit 0 gives an empty list, and a negative limit gives all 10.
     */
    @Override
    public final List findPage(int limit) {
        final String _sql = "SELECT * FROM consents LIMIT ?";
        // One argument slot for the single LIMIT placeholder. The object returns to the pool in
        // the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        this.database.assertNotSuspendingTransaction();
        // The live cursor is read without an in-memory copy, and no cancellation signal is passed,
        // the same as in the allow_text query.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // The 88-column lookup and row mapping are repeated in findByKeyAndLimit, findPage,
            // getById and findByTimestamp. A schema change must be made identically in all four.
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfBitrangeField = CursorUtil.getColumnIndexOrThrow(_cursor, "timezonebitrange_field");
            final int _cursorIndexOfFaultTolerance = CursorUtil.getColumnIndexOrThrow(_cursor, "timezonefault_tolerance");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "configparent");
            final int _cursorIndexOfParent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "comparent");
            final int _cursorIndexOfConsentRecordCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "comconsent_record_created");
            final int _cursorIndexOfIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "comis_ready");
            final int _cursorIndexOfStarting = CursorUtil.getColumnIndexOrThrow(_cursor, "comstarting");
            final int _cursorIndexOfParent_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseparent");
            final int _cursorIndexOfByteArr = CursorUtil.getColumnIndexOrThrow(_cursor, "traversebyte_arr");
            final int _cursorIndexOfCmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "traversecmp_id");
            final int _cursorIndexOfInit = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseinit");
            final int _cursorIndexOfNetworks = CursorUtil.getColumnIndexOrThrow(_cursor, "traversenetworks");
            final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseos");
            final int _cursorIndexOfResumeOp = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseresume_op");
            final int _cursorIndexOfStoredInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "traversestored_info");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseuri");
            final int _cursorIndexOfStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "traversestopped");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseappId");
            final int _cursorIndexOfParent_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "boundparent");
            final int _cursorIndexOfStarting_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "boundstarting");
            final int _cursorIndexOfAssetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "boundasset_key");
            final int _cursorIndexOfAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "boundandroid");
            final int _cursorIndexOfAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "boundassets");
            final int _cursorIndexOfBlockSize = CursorUtil.getColumnIndexOrThrow(_cursor, "boundblock_size");
            final int _cursorIndexOfConsentManagerProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "boundconsent_manager_provider_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "boundcreated");
            final int _cursorIndexOfCriticalSection = CursorUtil.getColumnIndexOrThrow(_cursor, "boundcritical_section");
            final int _cursorIndexOfCustomPurposesConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "boundcustom_purposes_consent");
            final int _cursorIndexOfIsInitialized = CursorUtil.getColumnIndexOrThrow(_cursor, "boundis_initialized");
            final int _cursorIndexOfLoadBalancing = CursorUtil.getColumnIndexOrThrow(_cursor, "boundload_balancing");
            final int _cursorIndexOfPubRestrictionEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "boundpub_restriction_entry");
            final int _cursorIndexOfPublisherPurposesTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "boundpublisher_purposes_transparency");
            final int _cursorIndexOfPurposesTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "boundpurposes_transparency");
            final int _cursorIndexOfStartInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "boundstart_invalid");
            final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "boundstop");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "boundurl");
            final int _cursorIndexOfUrlInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "boundurl_invalid");
            final int _cursorIndexOfRestrictionType = CursorUtil.getColumnIndexOrThrow(_cursor, "boundrestriction_type");
            final int _cursorIndexOfTraverseMap = CursorUtil.getColumnIndexOrThrow(_cursor, "boundtraverse_map");
            final int _cursorIndexOfUseNonStandardStocks = CursorUtil.getColumnIndexOrThrow(_cursor, "bounduse_non_standard_stocks");
            final int _cursorIndexOfVendorMaxVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "boundvendor_max_vendor_id");
            final int _cursorIndexOfParent_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "assetparent");
            final int _cursorIndexOfChainedMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "assetchained_methods");
            final int _cursorIndexOfClientData = CursorUtil.getColumnIndexOrThrow(_cursor, "assetclient_data");
            final int _cursorIndexOfConsentManagerProviderVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "assetconsent_manager_provider_version");
            final int _cursorIndexOfConsentNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "assetconsent_network");
            final int _cursorIndexOfErrorHandler = CursorUtil.getColumnIndexOrThrow(_cursor, "asseterror_handler");
            final int _cursorIndexOfMissing = CursorUtil.getColumnIndexOrThrow(_cursor, "assetmissing");
            final int _cursorIndexOfModelFw = CursorUtil.getColumnIndexOrThrow(_cursor, "assetmodel_fw");
            final int _cursorIndexOfParamInput = CursorUtil.getColumnIndexOrThrow(_cursor, "assetparam_input");
            final int _cursorIndexOfPublisherPurposesVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "assetpublisher_purposes_version");
            final int _cursorIndexOfSpecialFeatureOptIns = CursorUtil.getColumnIndexOrThrow(_cursor, "assetspecial_feature_opt_ins");
            final int _cursorIndexOfSpecialFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "assetspecial_features");
            final int _cursorIndexOfSpecialFeaturesOptInts = CursorUtil.getColumnIndexOrThrow(_cursor, "assetspecial_features_opt_ints");
            final int _cursorIndexOfConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "assetconsent");
            final int _cursorIndexOfParent_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "adparent");
            final int _cursorIndexOfBinaryData = CursorUtil.getColumnIndexOrThrow(_cursor, "adbinary_data");
            final int _cursorIndexOfDispatchTable = CursorUtil.getColumnIndexOrThrow(_cursor, "addispatch_table");
            final int _cursorIndexOfPrivateMode = CursorUtil.getColumnIndexOrThrow(_cursor, "adprivate_mode");
            final int _cursorIndexOfTrackingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "adtracking_system");
            final int _cursorIndexOfUidType = CursorUtil.getColumnIndexOrThrow(_cursor, "aduid_type");
            final int _cursorIndexOfParent_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "grantparent");
            final int _cursorIndexOfEmulator = CursorUtil.getColumnIndexOrThrow(_cursor, "grantemulator");
            final int _cursorIndexOfErrorHandling = CursorUtil.getColumnIndexOrThrow(_cursor, "granterror_handling");
            final int _cursorIndexOfParent_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "valueparent");
            final int _cursorIndexOfSegmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "valuesegment_type");
            final int _cursorIndexOfSelectPersonalisedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "valueselect_personalised_content");
            final int _cursorIndexOfClientInteract = CursorUtil.getColumnIndexOrThrow(_cursor, "valueclient_interact");
            final int _cursorIndexOfContinuation = CursorUtil.getColumnIndexOrThrow(_cursor, "valuecontinuation");
            final int _cursorIndexOfExitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "valueexit_status");
            final int _cursorIndexOfFailedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "valuefailed_request");
            final int _cursorIndexOfIdCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "valueid_check");
            final int _cursorIndexOfInitProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "valueinit_process");
            final int _cursorIndexOfObjOriented = CursorUtil.getColumnIndexOrThrow(_cursor, "valueobj_oriented");
            final int _cursorIndexOfObjectOriented = CursorUtil.getColumnIndexOrThrow(_cursor, "valueobject_oriented");
            final int _cursorIndexOfPublisherCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "valuepublisher_country_code");
            final int _cursorIndexOfSdkControls = CursorUtil.getColumnIndexOrThrow(_cursor, "valuesdk_controls");
            final int _cursorIndexOfStartProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "valuestart_process");
            final int _cursorIndexOfTypeConversion = CursorUtil.getColumnIndexOrThrow(_cursor, "valuetype_conversion");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "valueuid");
            final int _cursorIndexOfVendors = CursorUtil.getColumnIndexOrThrow(_cursor, "valuevendors");
            final int _cursorIndexOfParent_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "versionparent");
            final int _cursorIndexOfCmpVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "versioncmp_version");
            final int _cursorIndexOfFeatureSet = CursorUtil.getColumnIndexOrThrow(_cursor, "versionfeature_set");
            final int _cursorIndexOfNumCustomPurposes = CursorUtil.getColumnIndexOrThrow(_cursor, "versionnum_custom_purposes");
            // The list is sized from getCount, which is at most limit when limit is not negative.
            final List<ConfigSnapshot> _result = new ArrayList<ConfigSnapshot>(_cursor.getCount());
            // One record is added per row, so the list size equals the cursor's row count.
            while (_cursor.moveToNext()) {
                final long _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final long _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllowText;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllowText = null;
                } else {
                    _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
                }
                final PackageId _tmpPackageId;
                // Example for this group: timezonebitrange_field NULL with timezonefault_tolerance
                // "y" still builds PackageId(null, "y"). Only the all-NULL case gives null.
                if (!(_cursor.isNull(_cursorIndexOfBitrangeField) && _cursor.isNull(_cursorIndexOfFaultTolerance))) {
                    final String _tmpBitrangeField;
                    if (_cursor.isNull(_cursorIndexOfBitrangeField)) {
                        _tmpBitrangeField = null;
                    } else {
                        _tmpBitrangeField = _cursor.getString(_cursorIndexOfBitrangeField);
                    }
                    final String _tmpFaultTolerance;
                    if (_cursor.isNull(_cursorIndexOfFaultTolerance)) {
                        _tmpFaultTolerance = null;
                    } else {
                        _tmpFaultTolerance = _cursor.getString(_cursorIndexOfFaultTolerance);
                    }
                    _tmpPackageId = new PackageId(_tmpBitrangeField,_tmpFaultTolerance);
                } else {
                    _tmpPackageId = null;
                }
                final BooleanHolder _tmpBooleanHolder;
                // Unlike the other groups, configparent is tested alone. A NULL there gives a null
                // BooleanHolder, not a BooleanHolder(false).
                if (!_cursor.isNull(_cursorIndexOfParent)) {
                    final boolean _tmpBoolean;
                    final int _tmp = _cursor.getInt(_cursorIndexOfParent);
                    _tmpBoolean = _tmp != 0;
                    _tmpBooleanHolder = new BooleanHolder(_tmpBoolean);
                } else {
                    _tmpBooleanHolder = null;
                }
                final ConsentSettings _tmpConsentSettings;
                // The com* columns alone decide ConsentSettings. A row whose other groups are all
                // NULL still gets a ConsentSettings whenever any com* column has a value.
                if (!(_cursor.isNull(_cursorIndexOfParent_1) && _cursor.isNull(_cursorIndexOfConsentRecordCreated) && _cursor.isNull(_cursorIndexOfIsReady) && _cursor.isNull(_cursorIndexOfStarting))) {
                    final boolean _tmpParent;
                    final int _tmp_1 = _cursor.getInt(_cursorIndexOfParent_1);
                    _tmpParent = _tmp_1 != 0;
                    final int _tmpConsentRecordCreated;
                    _tmpConsentRecordCreated = _cursor.getInt(_cursorIndexOfConsentRecordCreated);
                    final String _tmpIsReady;
                    if (_cursor.isNull(_cursorIndexOfIsReady)) {
                        _tmpIsReady = null;
                    } else {
                        _tmpIsReady = _cursor.getString(_cursorIndexOfIsReady);
                    }
                    final long _tmpStarting;
                    _tmpStarting = _cursor.getLong(_cursorIndexOfStarting);
                    _tmpConsentSettings = new ConsentSettings(_tmpParent,_tmpConsentRecordCreated,_tmpIsReady,_tmpStarting);
                } else {
                    _tmpConsentSettings = null;
                }
                final io.bravovia.lib.consent.ConsentSettings _tmpTraverseSettings;
                // The traverse* object depends only on its own eleven columns, not on whether the
                // com* group produced a ConsentSettings.
                if (!(_cursor.isNull(_cursorIndexOfParent_2) && _cursor.isNull(_cursorIndexOfByteArr) && _cursor.isNull(_cursorIndexOfCmpId) && _cursor.isNull(_cursorIndexOfInit) && _cursor.isNull(_cursorIndexOfNetworks) && _cursor.isNull(_cursorIndexOfOs) && _cursor.isNull(_cursorIndexOfResumeOp) && _cursor.isNull(_cursorIndexOfStoredInfo) && _cursor.isNull(_cursorIndexOfUri) && _cursor.isNull(_cursorIndexOfStopped) && _cursor.isNull(_cursorIndexOfAppId))) {
                    final boolean _tmpParent_1;
                    final int _tmp_2 = _cursor.getInt(_cursorIndexOfParent_2);
                    _tmpParent_1 = _tmp_2 != 0;
                    final long _tmpByteArr;
                    _tmpByteArr = _cursor.getLong(_cursorIndexOfByteArr);
                    final long _tmpCmpId;
                    _tmpCmpId = _cursor.getLong(_cursorIndexOfCmpId);
                    final long _tmpInit;
                    _tmpInit = _cursor.getLong(_cursorIndexOfInit);
                    final int _tmpNetworks;
                    _tmpNetworks = _cursor.getInt(_cursorIndexOfNetworks);
                    final long _tmpOs;
                    _tmpOs = _cursor.getLong(_cursorIndexOfOs);
                    final long _tmpResumeOp;
                    _tmpResumeOp = _cursor.getLong(_cursorIndexOfResumeOp);
                    final long _tmpStoredInfo;
                    _tmpStoredInfo = _cursor.getLong(_cursorIndexOfStoredInfo);
                    final int _tmpUri;
                    _tmpUri = _cursor.getInt(_cursorIndexOfUri);
                    final String _tmpStopped;
                    if (_cursor.isNull(_cursorIndexOfStopped)) {
                        _tmpStopped = null;
                    } else {
                        _tmpStopped = _cursor.getString(_cursorIndexOfStopped);
                    }
                    final String _tmpAppId;
                    if (_cursor.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null;
                    } else {
                        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                    }
                    _tmpTraverseSettings = new io.bravovia.lib.consent.ConsentSettings(_tmpParent_1,_tmpByteArr,_tmpCmpId,_tmpInit,_tmpNetworks,_tmpOs,_tmpResumeOp,_tmpStoredInfo,_tmpUri,_tmpStopped,_tmpAppId);
                } else {
                    _tmpTraverseSettings = null;
                }
                final ConsentAdvanced _tmpConsentAdvanced;
                // ConsentAdvanced is built as soon as any one of the 23 bound* columns has a
                // value. Every other field then holds 0, 0.0, false or, for the two boxed fields,
                // null.
                if (!(_cursor.isNull(_cursorIndexOfParent_3) && _cursor.isNull(_cursorIndexOfStarting_1) && _cursor.isNull(_cursorIndexOfAssetKey) && _cursor.isNull(_cursorIndexOfAndroid) && _cursor.isNull(_cursorIndexOfAssets) && _cursor.isNull(_cursorIndexOfBlockSize) && _cursor.isNull(_cursorIndexOfConsentManagerProviderId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfCriticalSection) && _cursor.isNull(_cursorIndexOfCustomPurposesConsent) && _cursor.isNull(_cursorIndexOfIsInitialized) && _cursor.isNull(_cursorIndexOfLoadBalancing) && _cursor.isNull(_cursorIndexOfPubRestrictionEntry) && _cursor.isNull(_cursorIndexOfPublisherPurposesTransparency) && _cursor.isNull(_cursorIndexOfPurposesTransparency) && _cursor.isNull(_cursorIndexOfStartInvalid) && _cursor.isNull(_cursorIndexOfStop) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfUrlInvalid) && _cursor.isNull(_cursorIndexOfRestrictionType) && _cursor.isNull(_cursorIndexOfTraverseMap) && _cursor.isNull(_cursorIndexOfUseNonStandardStocks) && _cursor.isNull(_cursorIndexOfVendorMaxVendorId))) {
                    final boolean _tmpParent_2;
                    final int _tmp_3 = _cursor.getInt(_cursorIndexOfParent_3);
                    _tmpParent_2 = _tmp_3 != 0;
                    final long _tmpStarting_1;
                    _tmpStarting_1 = _cursor.getLong(_cursorIndexOfStarting_1);
                    final boolean _tmpAssetKey;
                    final int _tmp_4 = _cursor.getInt(_cursorIndexOfAssetKey);
                    _tmpAssetKey = _tmp_4 != 0;
                    final long _tmpAndroid;
                    _tmpAndroid = _cursor.getLong(_cursorIndexOfAndroid);
                    final long _tmpAssets;
                    _tmpAssets = _cursor.getLong(_cursorIndexOfAssets);
                    final long _tmpBlockSize;
                    _tmpBlockSize = _cursor.getLong(_cursorIndexOfBlockSize);
                    final float _tmpConsentManagerProviderId;
                    _tmpConsentManagerProviderId = _cursor.getFloat(_cursorIndexOfConsentManagerProviderId);
                    final int _tmpCreated;
                    _tmpCreated = _cursor.getInt(_cursorIndexOfCreated);
                    final long _tmpCriticalSection;
                    _tmpCriticalSection = _cursor.getLong(_cursorIndexOfCriticalSection);
                    final long _tmpCustomPurposesConsent;
                    _tmpCustomPurposesConsent = _cursor.getLong(_cursorIndexOfCustomPurposesConsent);
                    // The boxed Integer survives a NULL as null. This matters because the group as
                    // a whole can exist while this column stays NULL.
                    final Integer _tmpIsInitialized;
                    if (_cursor.isNull(_cursorIndexOfIsInitialized)) {
                        _tmpIsInitialized = null;
                    } else {
                        _tmpIsInitialized = _cursor.getInt(_cursorIndexOfIsInitialized);
                    }
                    final Long _tmpLoadBalancing;
                    if (_cursor.isNull(_cursorIndexOfLoadBalancing)) {
                        _tmpLoadBalancing = null;
                    } else {
                        _tmpLoadBalancing = _cursor.getLong(_cursorIndexOfLoadBalancing);
                    }
                    final long _tmpPubRestrictionEntry;
                    _tmpPubRestrictionEntry = _cursor.getLong(_cursorIndexOfPubRestrictionEntry);
                    final float _tmpPublisherPurposesTransparency;
                    _tmpPublisherPurposesTransparency = _cursor.getFloat(_cursorIndexOfPublisherPurposesTransparency);
                    final long _tmpPurposesTransparency;
                    _tmpPurposesTransparency = _cursor.getLong(_cursorIndexOfPurposesTransparency);
                    final float _tmpStartInvalid;
                    _tmpStartInvalid = _cursor.getFloat(_cursorIndexOfStartInvalid);
                    final long _tmpStop;
                    _tmpStop = _cursor.getLong(_cursorIndexOfStop);
                    final int _tmpUrl;
                    _tmpUrl = _cursor.getInt(_cursorIndexOfUrl);
                    final boolean _tmpUrlInvalid;
                    final int _tmp_5 = _cursor.getInt(_cursorIndexOfUrlInvalid);
                    _tmpUrlInvalid = _tmp_5 != 0;
                    final long _tmpRestrictionType;
                    _tmpRestrictionType = _cursor.getLong(_cursorIndexOfRestrictionType);
                    final long _tmpTraverseMap;
                    _tmpTraverseMap = _cursor.getLong(_cursorIndexOfTraverseMap);
                    final int _tmpUseNonStandardStocks;
                    _tmpUseNonStandardStocks = _cursor.getInt(_cursorIndexOfUseNonStandardStocks);
                    final long _tmpVendorMaxVendorId;
                    _tmpVendorMaxVendorId = _cursor.getLong(_cursorIndexOfVendorMaxVendorId);
                    // The argument order must match the ConsentAdvanced constructor exactly, or
                    // values land in the wrong fields.
                    _tmpConsentAdvanced = new ConsentAdvanced(_tmpParent_2,_tmpStarting_1,_tmpAssetKey,_tmpAndroid,_tmpAssets,_tmpBlockSize,_tmpConsentManagerProviderId,_tmpCreated,_tmpCriticalSection,_tmpCustomPurposesConsent,_tmpIsInitialized,_tmpLoadBalancing,_tmpPubRestrictionEntry,_tmpPublisherPurposesTransparency,_tmpPurposesTransparency,_tmpStartInvalid,_tmpStop,_tmpUrl,_tmpUrlInvalid,_tmpRestrictionType,_tmpTraverseMap,_tmpUseNonStandardStocks,_tmpVendorMaxVendorId);
                } else {
                    _tmpConsentAdvanced = null;
                }
                final ConsentAssets _tmpConsentAssets;
                // ConsentAssets is null only when all fourteen asset* columns are NULL, including
                // the single string column assetspecial_features_opt_ints.
                if (!(_cursor.isNull(_cursorIndexOfParent_4) && _cursor.isNull(_cursorIndexOfChainedMethods) && _cursor.isNull(_cursorIndexOfClientData) && _cursor.isNull(_cursorIndexOfConsentManagerProviderVersion) && _cursor.isNull(_cursorIndexOfConsentNetwork) && _cursor.isNull(_cursorIndexOfErrorHandler) && _cursor.isNull(_cursorIndexOfMissing) && _cursor.isNull(_cursorIndexOfModelFw) && _cursor.isNull(_cursorIndexOfParamInput) && _cursor.isNull(_cursorIndexOfPublisherPurposesVersion) && _cursor.isNull(_cursorIndexOfSpecialFeatureOptIns) && _cursor.isNull(_cursorIndexOfSpecialFeatures) && _cursor.isNull(_cursorIndexOfSpecialFeaturesOptInts) && _cursor.isNull(_cursorIndexOfConsent))) {
                    final boolean _tmpParent_3;
                    final int _tmp_6 = _cursor.getInt(_cursorIndexOfParent_4);
                    _tmpParent_3 = _tmp_6 != 0;
                    final boolean _tmpChainedMethods;
                    final int _tmp_7 = _cursor.getInt(_cursorIndexOfChainedMethods);
                    _tmpChainedMethods = _tmp_7 != 0;
                    final long _tmpClientData;
                    _tmpClientData = _cursor.getLong(_cursorIndexOfClientData);
                    final boolean _tmpConsentManagerProviderVersion;
                    final int _tmp_8 = _cursor.getInt(_cursorIndexOfConsentManagerProviderVersion);
                    _tmpConsentManagerProviderVersion = _tmp_8 != 0;
                    final long _tmpConsentNetwork;
                    _tmpConsentNetwork = _cursor.getLong(_cursorIndexOfConsentNetwork);
                    final long _tmpErrorHandler;
                    _tmpErrorHandler = _cursor.getLong(_cursorIndexOfErrorHandler);
                    final long _tmpMissing;
                    _tmpMissing = _cursor.getLong(_cursorIndexOfMissing);
                    final int _tmpModelFw;
                    _tmpModelFw = _cursor.getInt(_cursorIndexOfModelFw);
                    final long _tmpParamInput;
                    _tmpParamInput = _cursor.getLong(_cursorIndexOfParamInput);
                    final int _tmpPublisherPurposesVersion;
                    _tmpPublisherPurposesVersion = _cursor.getInt(_cursorIndexOfPublisherPurposesVersion);
                    final float _tmpSpecialFeatureOptIns;
                    _tmpSpecialFeatureOptIns = _cursor.getFloat(_cursorIndexOfSpecialFeatureOptIns);
                    final long _tmpSpecialFeatures;
                    _tmpSpecialFeatures = _cursor.getLong(_cursorIndexOfSpecialFeatures);
                    final String _tmpSpecialFeaturesOptInts;
                    if (_cursor.isNull(_cursorIndexOfSpecialFeaturesOptInts)) {
                        _tmpSpecialFeaturesOptInts = null;
                    } else {
                        _tmpSpecialFeaturesOptInts = _cursor.getString(_cursorIndexOfSpecialFeaturesOptInts);
                    }
                    final long _tmpConsent;
                    _tmpConsent = _cursor.getLong(_cursorIndexOfConsent);
                    _tmpConsentAssets = new ConsentAssets(_tmpParent_3,_tmpChainedMethods,_tmpClientData,_tmpConsentManagerProviderVersion,_tmpConsentNetwork,_tmpErrorHandler,_tmpMissing,_tmpModelFw,_tmpParamInput,_tmpPublisherPurposesVersion,_tmpSpecialFeatureOptIns,_tmpSpecialFeatures,_tmpSpecialFeaturesOptInts,_tmpConsent);
                } else {
                    _tmpConsentAssets = null;
                }
                final SessionSettings _tmpAdSnapshot;
                // SessionSettings is null only when all six ad* columns are NULL.
                if (!(_cursor.isNull(_cursorIndexOfParent_5) && _cursor.isNull(_cursorIndexOfBinaryData) && _cursor.isNull(_cursorIndexOfDispatchTable) && _cursor.isNull(_cursorIndexOfPrivateMode) && _cursor.isNull(_cursorIndexOfTrackingSystem) && _cursor.isNull(_cursorIndexOfUidType))) {
                    final boolean _tmpParent_4;
                    final int _tmp_9 = _cursor.getInt(_cursorIndexOfParent_5);
                    _tmpParent_4 = _tmp_9 != 0;
                    final long _tmpBinaryData;
                    _tmpBinaryData = _cursor.getLong(_cursorIndexOfBinaryData);
                    final boolean _tmpDispatchTable;
                    final int _tmp_10 = _cursor.getInt(_cursorIndexOfDispatchTable);
                    _tmpDispatchTable = _tmp_10 != 0;
                    final int _tmpPrivateMode;
                    _tmpPrivateMode = _cursor.getInt(_cursorIndexOfPrivateMode);
                    final long _tmpTrackingSystem;
                    _tmpTrackingSystem = _cursor.getLong(_cursorIndexOfTrackingSystem);
                    final boolean _tmpUidType;
                    final int _tmp_11 = _cursor.getInt(_cursorIndexOfUidType);
                    _tmpUidType = _tmp_11 != 0;
                    _tmpAdSnapshot = new SessionSettings(_tmpParent_4,_tmpBinaryData,_tmpDispatchTable,_tmpPrivateMode,_tmpTrackingSystem,_tmpUidType);
                } else {
                    _tmpAdSnapshot = null;
                }
                final Window2 _tmpWindow2;
                // Window2 needs all three grant* columns NULL to be null. A single non-NULL
                // grantemulator still builds it, with parent false and error handling 0.
                if (!(_cursor.isNull(_cursorIndexOfParent_6) && _cursor.isNull(_cursorIndexOfEmulator) && _cursor.isNull(_cursorIndexOfErrorHandling))) {
                    final boolean _tmpParent_5;
                    final int _tmp_12 = _cursor.getInt(_cursorIndexOfParent_6);
                    _tmpParent_5 = _tmp_12 != 0;
                    final long _tmpEmulator;
                    _tmpEmulator = _cursor.getLong(_cursorIndexOfEmulator);
                    final long _tmpErrorHandling;
                    _tmpErrorHandling = _cursor.getLong(_cursorIndexOfErrorHandling);
                    _tmpWindow2 = new Window2(_tmpParent_5,_tmpEmulator,_tmpErrorHandling);
                } else {
                    _tmpWindow2 = null;
                }
                final SettingsSnapshot _tmpSettingsSnapshot;
                // SettingsSnapshot is tested across all seventeen value* columns before any of
                // them is read.
                if (!(_cursor.isNull(_cursorIndexOfParent_7) && _cursor.isNull(_cursorIndexOfSegmentType) && _cursor.isNull(_cursorIndexOfSelectPersonalisedContent) && _cursor.isNull(_cursorIndexOfClientInteract) && _cursor.isNull(_cursorIndexOfContinuation) && _cursor.isNull(_cursorIndexOfExitStatus) && _cursor.isNull(_cursorIndexOfFailedRequest) && _cursor.isNull(_cursorIndexOfIdCheck) && _cursor.isNull(_cursorIndexOfInitProcess) && _cursor.isNull(_cursorIndexOfObjOriented) && _cursor.isNull(_cursorIndexOfObjectOriented) && _cursor.isNull(_cursorIndexOfPublisherCountryCode) && _cursor.isNull(_cursorIndexOfSdkControls) && _cursor.isNull(_cursorIndexOfStartProcess) && _cursor.isNull(_cursorIndexOfTypeConversion) && _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfVendors))) {
                    final boolean _tmpParent_6;
                    final int _tmp_13 = _cursor.getInt(_cursorIndexOfParent_7);
                    _tmpParent_6 = _tmp_13 != 0;
                    final long _tmpSegmentType;
                    _tmpSegmentType = _cursor.getLong(_cursorIndexOfSegmentType);
                    final boolean _tmpSelectPersonalisedContent;
                    final int _tmp_14 = _cursor.getInt(_cursorIndexOfSelectPersonalisedContent);
                    _tmpSelectPersonalisedContent = _tmp_14 != 0;
                    final long _tmpClientInteract;
                    _tmpClientInteract = _cursor.getLong(_cursorIndexOfClientInteract);
                    final long _tmpContinuation;
                    _tmpContinuation = _cursor.getLong(_cursorIndexOfContinuation);
                    final long _tmpExitStatus;
                    _tmpExitStatus = _cursor.getLong(_cursorIndexOfExitStatus);
                    final long _tmpFailedRequest;
                    _tmpFailedRequest = _cursor.getLong(_cursorIndexOfFailedRequest);
                    final long _tmpIdCheck;
                    _tmpIdCheck = _cursor.getLong(_cursorIndexOfIdCheck);
                    final long _tmpInitProcess;
                    _tmpInitProcess = _cursor.getLong(_cursorIndexOfInitProcess);
                    final long _tmpObjOriented;
                    _tmpObjOriented = _cursor.getLong(_cursorIndexOfObjOriented);
                    final long _tmpObjectOriented;
                    _tmpObjectOriented = _cursor.getLong(_cursorIndexOfObjectOriented);
                    final long _tmpPublisherCountryCode;
                    _tmpPublisherCountryCode = _cursor.getLong(_cursorIndexOfPublisherCountryCode);
                    final long _tmpSdkControls;
                    _tmpSdkControls = _cursor.getLong(_cursorIndexOfSdkControls);
                    final long _tmpStartProcess;
                    _tmpStartProcess = _cursor.getLong(_cursorIndexOfStartProcess);
                    final long _tmpTypeConversion;
                    _tmpTypeConversion = _cursor.getLong(_cursorIndexOfTypeConversion);
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final long _tmpVendors;
                    _tmpVendors = _cursor.getLong(_cursorIndexOfVendors);
                    _tmpSettingsSnapshot = new SettingsSnapshot(_tmpParent_6,_tmpSegmentType,_tmpSelectPersonalisedContent,_tmpClientInteract,_tmpContinuation,_tmpExitStatus,_tmpFailedRequest,_tmpIdCheck,_tmpInitProcess,_tmpObjOriented,_tmpObjectOriented,_tmpPublisherCountryCode,_tmpSdkControls,_tmpStartProcess,_tmpTypeConversion,_tmpUid,_tmpVendors);
                } else {
                    _tmpSettingsSnapshot = null;
                }
                final CacheInfo _tmpCacheInfo;
                // A non-NULL versionparent alone is enough to build CacheInfo, and the three
                // strings stay null if their cells are NULL.
                if (!(_cursor.isNull(_cursorIndexOfParent_8) && _cursor.isNull(_cursorIndexOfCmpVersion) && _cursor.isNull(_cursorIndexOfFeatureSet) && _cursor.isNull(_cursorIndexOfNumCustomPurposes))) {
                    final boolean _tmpParent_7;
                    final int _tmp_15 = _cursor.getInt(_cursorIndexOfParent_8);
                    _tmpParent_7 = _tmp_15 != 0;
                    final String _tmpCmpVersion;
                    if (_cursor.isNull(_cursorIndexOfCmpVersion)) {
                        _tmpCmpVersion = null;
                    } else {
                        _tmpCmpVersion = _cursor.getString(_cursorIndexOfCmpVersion);
                    }
                    final String _tmpFeatureSet;
                    if (_cursor.isNull(_cursorIndexOfFeatureSet)) {
                        _tmpFeatureSet = null;
                    } else {
                        _tmpFeatureSet = _cursor.getString(_cursorIndexOfFeatureSet);
                    }
                    final String _tmpNumCustomPurposes;
                    if (_cursor.isNull(_cursorIndexOfNumCustomPurposes)) {
                        _tmpNumCustomPurposes = null;
                    } else {
                        _tmpNumCustomPurposes = _cursor.getString(_cursorIndexOfNumCustomPurposes);
                    }
                    _tmpCacheInfo = new CacheInfo(_tmpParent_7,_tmpCmpVersion,_tmpFeatureSet,_tmpNumCustomPurposes);
                } else {
                    _tmpCacheInfo = null;
                }
                // Each record combines the top-level values and all ten nested results for this
                // one row, whether or not they are null.
                _result.add(new ConfigSnapshot(_tmpAccessMakeMeasurement,_tmpActivity,_tmpAllowText,_tmpPackageId,_tmpBooleanHolder,_tmpConsentSettings,_tmpTraverseSettings,_tmpConsentAdvanced,_tmpConsentAssets,_tmpAdSnapshot,_tmpWindow2,_tmpSettingsSnapshot,_tmpCacheInfo));
            }
            // An empty table returns an empty list here, never null.
            return _result;
        } finally {
            // Closed and released in finally, so an exception from mapping still frees the cursor
            // and pooled query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts every ConfigSnapshot in consents through consentInsertOrIgnoreAdapter and returns
     * the row ids the adapter reports, in list order. All inserts share one transaction, so an
     * exception part way through also undoes the inserts before it.
     */
    @Override
    public final List findByIds(List consents) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insertAndReturnIdsList walks the whole collection and returns one id per element. An
            // empty list inserts nothing and yields an empty list.
            final List<Long> _result = this.consentInsertOrIgnoreAdapter.insertAndReturnIdsList(consents);
            // Marked successful only after every element has been handled. A throw from any single
            // insert skips this, and endTransaction rolls back the batch.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts every record in consents through consentInsertAdapter inside one transaction and
     * returns the reported row ids in list order. It follows the same pattern as findByIds but
     * uses the other insertion adapter.
     */
    @Override
    public final List findByBatch(List consents) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes through one adapter call, so the batch commits or rolls back as
            // a unit.
            List<Long> _insertResult = this.consentInsertAdapter.insertAndReturnIdsList(consents);
            this.database.setTransactionSuccessful();
            return _insertResult;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Passes one ConfigSnapshot to consentClearAdapter.handle inside a transaction and returns the
     * count handle reports. A result of 0 means the adapter changed no row. entity must be a
     * ConfigSnapshot; any other BaseRecord type fails the cast before the transaction opens.
     */
    @Override
    public final int countOf(BaseRecord entity) {
        final ConfigSnapshot _consent = (ConfigSnapshot)entity;
        this.database.assertNotSuspendingTransaction();
        // _result starts at 0 and the single handle count is added to it, so the returned value is
        // that count unchanged.
        int _result = 0;
        this.database.beginTransaction();
        try {
            _result += this.consentClearAdapter.handle(_consent);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs getById(timestamp) inside a transaction and returns its result: the row whose activity
     * is nearest timestamp, or null for an empty table. The declared return type is Object, so
     * callers must cast to ConfigSnapshot.
     */
    @Override
    public final Object loadRecord(long timestamp, String subject) {
        // This method has no suspending-transaction check of its own. getById makes that check
        // once the transaction is open.
        this.database.beginTransaction();
        try {
            Object _result = getById(timestamp);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    // Always reads a single row; the arguments are not used.
    @Override
    public final List queryPage(String columns, int limit) {
        // The single-row read runs inside its own transaction. An empty table gives an empty list,
        // not null; otherwise the list holds one record.
        this.database.beginTransaction();
        try {
            List _result = findPage(1);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts data through consentInsertAdapter inside a transaction and returns the row id
     * insertAndReturnId reports. data must be a ConfigSnapshot, or the cast throws before any
     * transaction begins.
     */
    @Override
    public final long getId(BaseRecord data) {
        final ConfigSnapshot _consent = (ConfigSnapshot)data;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Only the one record is written, and its reported id is returned as is.
            final long _result = this.consentInsertAdapter.insertAndReturnId(_consent);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps findPage(limit) in a transaction, so the whole page is read inside it. limit behaves
     * as in findPage: 0 gives an empty list and a negative value gives every row.
     */
    @Override
    public final List listBatch(int limit) {
        this.database.beginTransaction();
        try {
            List _result = findPage(limit);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts data through consentInsertOrIgnoreAdapter inside a transaction and returns the row
     * id the adapter reports. Apart from the adapter, it works the same as getId, including the
     * cast that rejects any non-ConfigSnapshot record.
     */
    @Override
    public final long getTimestamp(BaseRecord data) {
        final ConfigSnapshot _consent = (ConfigSnapshot)data;

        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long _result = this.consentInsertOrIgnoreAdapter.insertAndReturnId(_consent);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the row whose activity is closest to id, measured as ABS(activity - id), or null
     * when the table is empty. Example: activities 100, 250 and 400 with id 300 give distances
     * 200, 50 and 100, so the 250 row is returned. For id 175 the 100 and 250 rows tie at 75, and
     * the query does not fix which of them comes back.
     */
    @Override
    public final ConfigSnapshot getById(long id) {
        // LIMIT 1 keeps only the closest row. If activity can be NULL, its distance is NULL, and
        // SQLite sorts NULL first in ascending order, so such a row would be returned ahead of any
        // numeric match.
        final String _sql = "SELECT * FROM consents ORDER BY ABS(activity - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // id is compared with the activity column, not with access_make_measurement.
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfBitrangeField = CursorUtil.getColumnIndexOrThrow(_cursor, "timezonebitrange_field");
            final int _cursorIndexOfFaultTolerance = CursorUtil.getColumnIndexOrThrow(_cursor, "timezonefault_tolerance");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "configparent");
            final int _cursorIndexOfParent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "comparent");
            final int _cursorIndexOfConsentRecordCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "comconsent_record_created");
            final int _cursorIndexOfIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "comis_ready");
            final int _cursorIndexOfStarting = CursorUtil.getColumnIndexOrThrow(_cursor, "comstarting");
            final int _cursorIndexOfParent_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseparent");
            final int _cursorIndexOfByteArr = CursorUtil.getColumnIndexOrThrow(_cursor, "traversebyte_arr");
            final int _cursorIndexOfCmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "traversecmp_id");
            final int _cursorIndexOfInit = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseinit");
            final int _cursorIndexOfNetworks = CursorUtil.getColumnIndexOrThrow(_cursor, "traversenetworks");
            final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseos");
            final int _cursorIndexOfResumeOp = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseresume_op");
            final int _cursorIndexOfStoredInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "traversestored_info");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseuri");
            final int _cursorIndexOfStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "traversestopped");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseappId");
            final int _cursorIndexOfParent_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "boundparent");
            final int _cursorIndexOfStarting_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "boundstarting");
            final int _cursorIndexOfAssetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "boundasset_key");
            final int _cursorIndexOfAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "boundandroid");
            final int _cursorIndexOfAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "boundassets");
            final int _cursorIndexOfBlockSize = CursorUtil.getColumnIndexOrThrow(_cursor, "boundblock_size");
            final int _cursorIndexOfConsentManagerProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "boundconsent_manager_provider_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "boundcreated");
            final int _cursorIndexOfCriticalSection = CursorUtil.getColumnIndexOrThrow(_cursor, "boundcritical_section");
            final int _cursorIndexOfCustomPurposesConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "boundcustom_purposes_consent");
            final int _cursorIndexOfIsInitialized = CursorUtil.getColumnIndexOrThrow(_cursor, "boundis_initialized");
            final int _cursorIndexOfLoadBalancing = CursorUtil.getColumnIndexOrThrow(_cursor, "boundload_balancing");
            final int _cursorIndexOfPubRestrictionEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "boundpub_restriction_entry");
            final int _cursorIndexOfPublisherPurposesTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "boundpublisher_purposes_transparency");
            final int _cursorIndexOfPurposesTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "boundpurposes_transparency");
            final int _cursorIndexOfStartInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "boundstart_invalid");
            final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "boundstop");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "boundurl");
            final int _cursorIndexOfUrlInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "boundurl_invalid");
            final int _cursorIndexOfRestrictionType = CursorUtil.getColumnIndexOrThrow(_cursor, "boundrestriction_type");
            final int _cursorIndexOfTraverseMap = CursorUtil.getColumnIndexOrThrow(_cursor, "boundtraverse_map");
            final int _cursorIndexOfUseNonStandardStocks = CursorUtil.getColumnIndexOrThrow(_cursor, "bounduse_non_standard_stocks");
            final int _cursorIndexOfVendorMaxVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "boundvendor_max_vendor_id");
            final int _cursorIndexOfParent_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "assetparent");
            final int _cursorIndexOfChainedMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "assetchained_methods");
            final int _cursorIndexOfClientData = CursorUtil.getColumnIndexOrThrow(_cursor, "assetclient_data");
            final int _cursorIndexOfConsentManagerProviderVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "assetconsent_manager_provider_version");
            final int _cursorIndexOfConsentNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "assetconsent_network");
            final int _cursorIndexOfErrorHandler = CursorUtil.getColumnIndexOrThrow(_cursor, "asseterror_handler");
            final int _cursorIndexOfMissing = CursorUtil.getColumnIndexOrThrow(_cursor, "assetmissing");
            final int _cursorIndexOfModelFw = CursorUtil.getColumnIndexOrThrow(_cursor, "assetmodel_fw");
            final int _cursorIndexOfParamInput = CursorUtil.getColumnIndexOrThrow(_cursor, "assetparam_input");
            final int _cursorIndexOfPublisherPurposesVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "assetpublisher_purposes_version");
            final int _cursorIndexOfSpecialFeatureOptIns = CursorUtil.getColumnIndexOrThrow(_cursor, "assetspecial_feature_opt_ins");
            final int _cursorIndexOfSpecialFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "assetspecial_features");
            final int _cursorIndexOfSpecialFeaturesOptInts = CursorUtil.getColumnIndexOrThrow(_cursor, "assetspecial_features_opt_ints");
            final int _cursorIndexOfConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "assetconsent");
            final int _cursorIndexOfParent_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "adparent");
            final int _cursorIndexOfBinaryData = CursorUtil.getColumnIndexOrThrow(_cursor, "adbinary_data");
            final int _cursorIndexOfDispatchTable = CursorUtil.getColumnIndexOrThrow(_cursor, "addispatch_table");
            final int _cursorIndexOfPrivateMode = CursorUtil.getColumnIndexOrThrow(_cursor, "adprivate_mode");
            final int _cursorIndexOfTrackingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "adtracking_system");
            final int _cursorIndexOfUidType = CursorUtil.getColumnIndexOrThrow(_cursor, "aduid_type");
            final int _cursorIndexOfParent_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "grantparent");
            final int _cursorIndexOfEmulator = CursorUtil.getColumnIndexOrThrow(_cursor, "grantemulator");
            final int _cursorIndexOfErrorHandling = CursorUtil.getColumnIndexOrThrow(_cursor, "granterror_handling");
            final int _cursorIndexOfParent_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "valueparent");
            final int _cursorIndexOfSegmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "valuesegment_type");
            final int _cursorIndexOfSelectPersonalisedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "valueselect_personalised_content");
            final int _cursorIndexOfClientInteract = CursorUtil.getColumnIndexOrThrow(_cursor, "valueclient_interact");
            final int _cursorIndexOfContinuation = CursorUtil.getColumnIndexOrThrow(_cursor, "valuecontinuation");
            final int _cursorIndexOfExitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "valueexit_status");
            final int _cursorIndexOfFailedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "valuefailed_request");
            final int _cursorIndexOfIdCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "valueid_check");
            final int _cursorIndexOfInitProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "valueinit_process");
            final int _cursorIndexOfObjOriented = CursorUtil.getColumnIndexOrThrow(_cursor, "valueobj_oriented");
            final int _cursorIndexOfObjectOriented = CursorUtil.getColumnIndexOrThrow(_cursor, "valueobject_oriented");
            final int _cursorIndexOfPublisherCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "valuepublisher_country_code");
            final int _cursorIndexOfSdkControls = CursorUtil.getColumnIndexOrThrow(_cursor, "valuesdk_controls");
            final int _cursorIndexOfStartProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "valuestart_process");
            final int _cursorIndexOfTypeConversion = CursorUtil.getColumnIndexOrThrow(_cursor, "valuetype_conversion");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "valueuid");
            final int _cursorIndexOfVendors = CursorUtil.getColumnIndexOrThrow(_cursor, "valuevendors");
            final int _cursorIndexOfParent_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "versionparent");
            final int _cursorIndexOfCmpVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "versioncmp_version");
            final int _cursorIndexOfFeatureSet = CursorUtil.getColumnIndexOrThrow(_cursor, "versionfeature_set");
            // The same 88 names are resolved even though at most one row is read, so a missing
            // column still throws before the empty-table check.
            final int _cursorIndexOfNumCustomPurposes = CursorUtil.getColumnIndexOrThrow(_cursor, "versionnum_custom_purposes");
            final ConfigSnapshot _result;
            // moveToFirst returns false on an empty result, and that is the only way _result
            // becomes null.
            if(_cursor.moveToFirst()) {
                final long _tmpAccessMakeMeasurement;
                // Values are read from the single row moveToFirst selected. There is no loop, so
                // any other row the cursor held would be ignored.
                _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllowText;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllowText = null;
                } else {
                    _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
                }
                final PackageId _tmpPackageId;
                // PackageId here follows the same both-NULL rule as in the list queries.
                if (!(_cursor.isNull(_cursorIndexOfBitrangeField) && _cursor.isNull(_cursorIndexOfFaultTolerance))) {
                    final String _tmpBitrangeField;
                    if (_cursor.isNull(_cursorIndexOfBitrangeField)) {
                        _tmpBitrangeField = null;
                    } else {
                        _tmpBitrangeField = _cursor.getString(_cursorIndexOfBitrangeField);
                    }
                    final String _tmpFaultTolerance;
                    if (_cursor.isNull(_cursorIndexOfFaultTolerance)) {
                        _tmpFaultTolerance = null;
                    } else {
                        _tmpFaultTolerance = _cursor.getString(_cursorIndexOfFaultTolerance);
                    }
                    _tmpPackageId = new PackageId(_tmpBitrangeField,_tmpFaultTolerance);
                } else {
                    _tmpPackageId = null;
                }
                final BooleanHolder _tmpBooleanHolder;
                // A lone configparent decides BooleanHolder here too, as in the list queries.
                if (!_cursor.isNull(_cursorIndexOfParent)) {
                    final boolean _tmpBoolean;
                    final int _tmp = _cursor.getInt(_cursorIndexOfParent);
                    _tmpBoolean = _tmp != 0;
                    _tmpBooleanHolder = new BooleanHolder(_tmpBoolean);
                } else {
                    _tmpBooleanHolder = null;
                }
                final ConsentSettings _tmpConsentSettings;
                if (!(_cursor.isNull(_cursorIndexOfParent_1) && _cursor.isNull(_cursorIndexOfConsentRecordCreated) && _cursor.isNull(_cursorIndexOfIsReady) && _cursor.isNull(_cursorIndexOfStarting))) {
                    final boolean _tmpParent;
                    final int _tmp_1 = _cursor.getInt(_cursorIndexOfParent_1);
                    _tmpParent = _tmp_1 != 0;
                    final int _tmpConsentRecordCreated;
                    _tmpConsentRecordCreated = _cursor.getInt(_cursorIndexOfConsentRecordCreated);
                    final String _tmpIsReady;
                    if (_cursor.isNull(_cursorIndexOfIsReady)) {
                        _tmpIsReady = null;
                    } else {
                        _tmpIsReady = _cursor.getString(_cursorIndexOfIsReady);
                    }
                    final long _tmpStarting;
                    _tmpStarting = _cursor.getLong(_cursorIndexOfStarting);
                    _tmpConsentSettings = new ConsentSettings(_tmpParent,_tmpConsentRecordCreated,_tmpIsReady,_tmpStarting);
                } else {
                    _tmpConsentSettings = null;
                }
                // This group uses the io.bravovia.lib.consent ConsentSettings, not the imported
                // one from io.bravovia.lib.fetch.
                final io.bravovia.lib.consent.ConsentSettings _tmpTraverseSettings;
                if (!(_cursor.isNull(_cursorIndexOfParent_2) && _cursor.isNull(_cursorIndexOfByteArr) && _cursor.isNull(_cursorIndexOfCmpId) && _cursor.isNull(_cursorIndexOfInit) && _cursor.isNull(_cursorIndexOfNetworks) && _cursor.isNull(_cursorIndexOfOs) && _cursor.isNull(_cursorIndexOfResumeOp) && _cursor.isNull(_cursorIndexOfStoredInfo) && _cursor.isNull(_cursorIndexOfUri) && _cursor.isNull(_cursorIndexOfStopped) && _cursor.isNull(_cursorIndexOfAppId))) {
                    final boolean _tmpParent_1;
                    final int _tmp_2 = _cursor.getInt(_cursorIndexOfParent_2);
                    _tmpParent_1 = _tmp_2 != 0;
                    final long _tmpByteArr;
                    _tmpByteArr = _cursor.getLong(_cursorIndexOfByteArr);
                    final long _tmpCmpId;
                    _tmpCmpId = _cursor.getLong(_cursorIndexOfCmpId);
                    final long _tmpInit;
                    _tmpInit = _cursor.getLong(_cursorIndexOfInit);
                    final int _tmpNetworks;
                    _tmpNetworks = _cursor.getInt(_cursorIndexOfNetworks);
                    final long _tmpOs;
                    _tmpOs = _cursor.getLong(_cursorIndexOfOs);
                    final long _tmpResumeOp;
                    _tmpResumeOp = _cursor.getLong(_cursorIndexOfResumeOp);
                    final long _tmpStoredInfo;
                    _tmpStoredInfo = _cursor.getLong(_cursorIndexOfStoredInfo);
                    final int _tmpUri;
                    _tmpUri = _cursor.getInt(_cursorIndexOfUri);
                    final String _tmpStopped;
                    if (_cursor.isNull(_cursorIndexOfStopped)) {
                        _tmpStopped = null;
                    } else {
                        _tmpStopped = _cursor.getString(_cursorIndexOfStopped);
                    }
                    final String _tmpAppId;
                    if (_cursor.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null;
                    } else {
                        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                    }
                    _tmpTraverseSettings = new io.bravovia.lib.consent.ConsentSettings(_tmpParent_1,_tmpByteArr,_tmpCmpId,_tmpInit,_tmpNetworks,_tmpOs,_tmpResumeOp,_tmpStoredInfo,_tmpUri,_tmpStopped,_tmpAppId);
                } else {
                    _tmpTraverseSettings = null;
                }
                final ConsentAdvanced _tmpConsentAdvanced;
                if (!(_cursor.isNull(_cursorIndexOfParent_3) && _cursor.isNull(_cursorIndexOfStarting_1) && _cursor.isNull(_cursorIndexOfAssetKey) && _cursor.isNull(_cursorIndexOfAndroid) && _cursor.isNull(_cursorIndexOfAssets) && _cursor.isNull(_cursorIndexOfBlockSize) && _cursor.isNull(_cursorIndexOfConsentManagerProviderId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfCriticalSection) && _cursor.isNull(_cursorIndexOfCustomPurposesConsent) && _cursor.isNull(_cursorIndexOfIsInitialized) && _cursor.isNull(_cursorIndexOfLoadBalancing) && _cursor.isNull(_cursorIndexOfPubRestrictionEntry) && _cursor.isNull(_cursorIndexOfPublisherPurposesTransparency) && _cursor.isNull(_cursorIndexOfPurposesTransparency) && _cursor.isNull(_cursorIndexOfStartInvalid) && _cursor.isNull(_cursorIndexOfStop) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfUrlInvalid) && _cursor.isNull(_cursorIndexOfRestrictionType) && _cursor.isNull(_cursorIndexOfTraverseMap) && _cursor.isNull(_cursorIndexOfUseNonStandardStocks) && _cursor.isNull(_cursorIndexOfVendorMaxVendorId))) {
                    final boolean _tmpParent_2;
                    final int _tmp_3 = _cursor.getInt(_cursorIndexOfParent_3);
                    _tmpParent_2 = _tmp_3 != 0;
                    final long _tmpStarting_1;
                    _tmpStarting_1 = _cursor.getLong(_cursorIndexOfStarting_1);
                    final boolean _tmpAssetKey;
                    final int _tmp_4 = _cursor.getInt(_cursorIndexOfAssetKey);
                    _tmpAssetKey = _tmp_4 != 0;
                    final long _tmpAndroid;
                    _tmpAndroid = _cursor.getLong(_cursorIndexOfAndroid);
                    final long _tmpAssets;
                    _tmpAssets = _cursor.getLong(_cursorIndexOfAssets);
                    final long _tmpBlockSize;
                    _tmpBlockSize = _cursor.getLong(_cursorIndexOfBlockSize);
                    final float _tmpConsentManagerProviderId;
                    _tmpConsentManagerProviderId = _cursor.getFloat(_cursorIndexOfConsentManagerProviderId);
                    final int _tmpCreated;
                    _tmpCreated = _cursor.getInt(_cursorIndexOfCreated);
                    final long _tmpCriticalSection;
                    _tmpCriticalSection = _cursor.getLong(_cursorIndexOfCriticalSection);
                    final long _tmpCustomPurposesConsent;
                    _tmpCustomPurposesConsent = _cursor.getLong(_cursorIndexOfCustomPurposesConsent);
                    // Only boundis_initialized and boundload_balancing can come back null inside
                    // an existing ConsentAdvanced.
                    final Integer _tmpIsInitialized;
                    if (_cursor.isNull(_cursorIndexOfIsInitialized)) {
                        _tmpIsInitialized = null;
                    } else {
                        _tmpIsInitialized = _cursor.getInt(_cursorIndexOfIsInitialized);
                    }
                    final Long _tmpLoadBalancing;
                    if (_cursor.isNull(_cursorIndexOfLoadBalancing)) {
                        _tmpLoadBalancing = null;
                    } else {
                        _tmpLoadBalancing = _cursor.getLong(_cursorIndexOfLoadBalancing);
                    }
                    final long _tmpPubRestrictionEntry;
                    _tmpPubRestrictionEntry = _cursor.getLong(_cursorIndexOfPubRestrictionEntry);
                    final float _tmpPublisherPurposesTransparency;
                    _tmpPublisherPurposesTransparency = _cursor.getFloat(_cursorIndexOfPublisherPurposesTransparency);
                    final long _tmpPurposesTransparency;
                    _tmpPurposesTransparency = _cursor.getLong(_cursorIndexOfPurposesTransparency);
                    final float _tmpStartInvalid;
                    _tmpStartInvalid = _cursor.getFloat(_cursorIndexOfStartInvalid);
                    final long _tmpStop;
                    _tmpStop = _cursor.getLong(_cursorIndexOfStop);
                    final int _tmpUrl;
                    _tmpUrl = _cursor.getInt(_cursorIndexOfUrl);
                    final boolean _tmpUrlInvalid;
                    final int _tmp_5 = _cursor.getInt(_cursorIndexOfUrlInvalid);
                    _tmpUrlInvalid = _tmp_5 != 0;
                    final long _tmpRestrictionType;
                    _tmpRestrictionType = _cursor.getLong(_cursorIndexOfRestrictionType);
                    final long _tmpTraverseMap;
                    _tmpTraverseMap = _cursor.getLong(_cursorIndexOfTraverseMap);
                    final int _tmpUseNonStandardStocks;
                    _tmpUseNonStandardStocks = _cursor.getInt(_cursorIndexOfUseNonStandardStocks);
                    final long _tmpVendorMaxVendorId;
                    _tmpVendorMaxVendorId = _cursor.getLong(_cursorIndexOfVendorMaxVendorId);
                    // Constructor order as in the other three read methods; keep all four copies
                    // in step.
                    _tmpConsentAdvanced = new ConsentAdvanced(_tmpParent_2,_tmpStarting_1,_tmpAssetKey,_tmpAndroid,_tmpAssets,_tmpBlockSize,_tmpConsentManagerProviderId,_tmpCreated,_tmpCriticalSection,_tmpCustomPurposesConsent,_tmpIsInitialized,_tmpLoadBalancing,_tmpPubRestrictionEntry,_tmpPublisherPurposesTransparency,_tmpPurposesTransparency,_tmpStartInvalid,_tmpStop,_tmpUrl,_tmpUrlInvalid,_tmpRestrictionType,_tmpTraverseMap,_tmpUseNonStandardStocks,_tmpVendorMaxVendorId);
                } else {
                    _tmpConsentAdvanced = null;
                }
                final ConsentAssets _tmpConsentAssets;
                if (!(_cursor.isNull(_cursorIndexOfParent_4) && _cursor.isNull(_cursorIndexOfChainedMethods) && _cursor.isNull(_cursorIndexOfClientData) && _cursor.isNull(_cursorIndexOfConsentManagerProviderVersion) && _cursor.isNull(_cursorIndexOfConsentNetwork) && _cursor.isNull(_cursorIndexOfErrorHandler) && _cursor.isNull(_cursorIndexOfMissing) && _cursor.isNull(_cursorIndexOfModelFw) && _cursor.isNull(_cursorIndexOfParamInput) && _cursor.isNull(_cursorIndexOfPublisherPurposesVersion) && _cursor.isNull(_cursorIndexOfSpecialFeatureOptIns) && _cursor.isNull(_cursorIndexOfSpecialFeatures) && _cursor.isNull(_cursorIndexOfSpecialFeaturesOptInts) && _cursor.isNull(_cursorIndexOfConsent))) {
                    final boolean _tmpParent_3;
                    final int _tmp_6 = _cursor.getInt(_cursorIndexOfParent_4);
                    _tmpParent_3 = _tmp_6 != 0;
                    final boolean _tmpChainedMethods;
                    final int _tmp_7 = _cursor.getInt(_cursorIndexOfChainedMethods);
                    _tmpChainedMethods = _tmp_7 != 0;
                    final long _tmpClientData;
                    _tmpClientData = _cursor.getLong(_cursorIndexOfClientData);
                    final boolean _tmpConsentManagerProviderVersion;
                    final int _tmp_8 = _cursor.getInt(_cursorIndexOfConsentManagerProviderVersion);
                    _tmpConsentManagerProviderVersion = _tmp_8 != 0;
                    final long _tmpConsentNetwork;
                    _tmpConsentNetwork = _cursor.getLong(_cursorIndexOfConsentNetwork);
                    final long _tmpErrorHandler;
                    _tmpErrorHandler = _cursor.getLong(_cursorIndexOfErrorHandler);
                    final long _tmpMissing;
                    _tmpMissing = _cursor.getLong(_cursorIndexOfMissing);
                    final int _tmpModelFw;
                    _tmpModelFw = _cursor.getInt(_cursorIndexOfModelFw);
                    final long _tmpParamInput;
                    _tmpParamInput = _cursor.getLong(_cursorIndexOfParamInput);
                    final int _tmpPublisherPurposesVersion;
                    _tmpPublisherPurposesVersion = _cursor.getInt(_cursorIndexOfPublisherPurposesVersion);
                    final float _tmpSpecialFeatureOptIns;
                    _tmpSpecialFeatureOptIns = _cursor.getFloat(_cursorIndexOfSpecialFeatureOptIns);
                    final long _tmpSpecialFeatures;
                    _tmpSpecialFeatures = _cursor.getLong(_cursorIndexOfSpecialFeatures);
                    final String _tmpSpecialFeaturesOptInts;
                    if (_cursor.isNull(_cursorIndexOfSpecialFeaturesOptInts)) {
                        _tmpSpecialFeaturesOptInts = null;
                    } else {
                        _tmpSpecialFeaturesOptInts = _cursor.getString(_cursorIndexOfSpecialFeaturesOptInts);
                    }
                    final long _tmpConsent;
                    _tmpConsent = _cursor.getLong(_cursorIndexOfConsent);
                    // Asset mapping identical to the list queries, including the float and string
                    // pair with similar names.
                    _tmpConsentAssets = new ConsentAssets(_tmpParent_3,_tmpChainedMethods,_tmpClientData,_tmpConsentManagerProviderVersion,_tmpConsentNetwork,_tmpErrorHandler,_tmpMissing,_tmpModelFw,_tmpParamInput,_tmpPublisherPurposesVersion,_tmpSpecialFeatureOptIns,_tmpSpecialFeatures,_tmpSpecialFeaturesOptInts,_tmpConsent);
                } else {
                    _tmpConsentAssets = null;
                }
                final SessionSettings _tmpAdSnapshot;
                if (!(_cursor.isNull(_cursorIndexOfParent_5) && _cursor.isNull(_cursorIndexOfBinaryData) && _cursor.isNull(_cursorIndexOfDispatchTable) && _cursor.isNull(_cursorIndexOfPrivateMode) && _cursor.isNull(_cursorIndexOfTrackingSystem) && _cursor.isNull(_cursorIndexOfUidType))) {
                    final boolean _tmpParent_4;
                    final int _tmp_9 = _cursor.getInt(_cursorIndexOfParent_5);
                    _tmpParent_4 = _tmp_9 != 0;
                    final long _tmpBinaryData;
                    _tmpBinaryData = _cursor.getLong(_cursorIndexOfBinaryData);
                    final boolean _tmpDispatchTable;
                    final int _tmp_10 = _cursor.getInt(_cursorIndexOfDispatchTable);
                    _tmpDispatchTable = _tmp_10 != 0;
                    final int _tmpPrivateMode;
                    _tmpPrivateMode = _cursor.getInt(_cursorIndexOfPrivateMode);
                    final long _tmpTrackingSystem;
                    _tmpTrackingSystem = _cursor.getLong(_cursorIndexOfTrackingSystem);
                    final boolean _tmpUidType;
                    final int _tmp_11 = _cursor.getInt(_cursorIndexOfUidType);
                    _tmpUidType = _tmp_11 != 0;
                    // Built from the six ad* values in lookup order, or left null when all six are
                    // NULL.
                    _tmpAdSnapshot = new SessionSettings(_tmpParent_4,_tmpBinaryData,_tmpDispatchTable,_tmpPrivateMode,_tmpTrackingSystem,_tmpUidType);
                } else {
                    _tmpAdSnapshot = null;
                }
                final Window2 _tmpWindow2;
                if (!(_cursor.isNull(_cursorIndexOfParent_6) && _cursor.isNull(_cursorIndexOfEmulator) && _cursor.isNull(_cursorIndexOfErrorHandling))) {
                    final boolean _tmpParent_5;
                    final int _tmp_12 = _cursor.getInt(_cursorIndexOfParent_6);
                    _tmpParent_5 = _tmp_12 != 0;
                    final long _tmpEmulator;
                    _tmpEmulator = _cursor.getLong(_cursorIndexOfEmulator);
                    final long _tmpErrorHandling;
                    _tmpErrorHandling = _cursor.getLong(_cursorIndexOfErrorHandling);
                    // Window2 from grantparent, grantemulator and granterror_handling in that
                    // order.
                    _tmpWindow2 = new Window2(_tmpParent_5,_tmpEmulator,_tmpErrorHandling);
                } else {
                    _tmpWindow2 = null;
                }
                final SettingsSnapshot _tmpSettingsSnapshot;
                if (!(_cursor.isNull(_cursorIndexOfParent_7) && _cursor.isNull(_cursorIndexOfSegmentType) && _cursor.isNull(_cursorIndexOfSelectPersonalisedContent) && _cursor.isNull(_cursorIndexOfClientInteract) && _cursor.isNull(_cursorIndexOfContinuation) && _cursor.isNull(_cursorIndexOfExitStatus) && _cursor.isNull(_cursorIndexOfFailedRequest) && _cursor.isNull(_cursorIndexOfIdCheck) && _cursor.isNull(_cursorIndexOfInitProcess) && _cursor.isNull(_cursorIndexOfObjOriented) && _cursor.isNull(_cursorIndexOfObjectOriented) && _cursor.isNull(_cursorIndexOfPublisherCountryCode) && _cursor.isNull(_cursorIndexOfSdkControls) && _cursor.isNull(_cursorIndexOfStartProcess) && _cursor.isNull(_cursorIndexOfTypeConversion) && _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfVendors))) {
                    final boolean _tmpParent_6;
                    final int _tmp_13 = _cursor.getInt(_cursorIndexOfParent_7);
                    _tmpParent_6 = _tmp_13 != 0;
                    final long _tmpSegmentType;
                    _tmpSegmentType = _cursor.getLong(_cursorIndexOfSegmentType);
                    final boolean _tmpSelectPersonalisedContent;
                    final int _tmp_14 = _cursor.getInt(_cursorIndexOfSelectPersonalisedContent);
                    _tmpSelectPersonalisedContent = _tmp_14 != 0;
                    final long _tmpClientInteract;
                    _tmpClientInteract = _cursor.getLong(_cursorIndexOfClientInteract);
                    final long _tmpContinuation;
                    _tmpContinuation = _cursor.getLong(_cursorIndexOfContinuation);
                    final long _tmpExitStatus;
                    _tmpExitStatus = _cursor.getLong(_cursorIndexOfExitStatus);
                    final long _tmpFailedRequest;
                    _tmpFailedRequest = _cursor.getLong(_cursorIndexOfFailedRequest);
                    final long _tmpIdCheck;
                    _tmpIdCheck = _cursor.getLong(_cursorIndexOfIdCheck);
                    final long _tmpInitProcess;
                    _tmpInitProcess = _cursor.getLong(_cursorIndexOfInitProcess);
                    final long _tmpObjOriented;
                    _tmpObjOriented = _cursor.getLong(_cursorIndexOfObjOriented);
                    final long _tmpObjectOriented;
                    _tmpObjectOriented = _cursor.getLong(_cursorIndexOfObjectOriented);
                    final long _tmpPublisherCountryCode;
                    _tmpPublisherCountryCode = _cursor.getLong(_cursorIndexOfPublisherCountryCode);
                    final long _tmpSdkControls;
                    _tmpSdkControls = _cursor.getLong(_cursorIndexOfSdkControls);
                    final long _tmpStartProcess;
                    _tmpStartProcess = _cursor.getLong(_cursorIndexOfStartProcess);
                    final long _tmpTypeConversion;
                    _tmpTypeConversion = _cursor.getLong(_cursorIndexOfTypeConversion);
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final long _tmpVendors;
                    _tmpVendors = _cursor.getLong(_cursorIndexOfVendors);
                    // SettingsSnapshot gets the two booleans and fifteen longs in value* lookup
                    // order.
                    _tmpSettingsSnapshot = new SettingsSnapshot(_tmpParent_6,_tmpSegmentType,_tmpSelectPersonalisedContent,_tmpClientInteract,_tmpContinuation,_tmpExitStatus,_tmpFailedRequest,_tmpIdCheck,_tmpInitProcess,_tmpObjOriented,_tmpObjectOriented,_tmpPublisherCountryCode,_tmpSdkControls,_tmpStartProcess,_tmpTypeConversion,_tmpUid,_tmpVendors);
                } else {
                    _tmpSettingsSnapshot = null;
                }
                final CacheInfo _tmpCacheInfo;
                if (!(_cursor.isNull(_cursorIndexOfParent_8) && _cursor.isNull(_cursorIndexOfCmpVersion) && _cursor.isNull(_cursorIndexOfFeatureSet) && _cursor.isNull(_cursorIndexOfNumCustomPurposes))) {
                    final boolean _tmpParent_7;
                    final int _tmp_15 = _cursor.getInt(_cursorIndexOfParent_8);
                    _tmpParent_7 = _tmp_15 != 0;
                    final String _tmpCmpVersion;
                    if (_cursor.isNull(_cursorIndexOfCmpVersion)) {
                        _tmpCmpVersion = null;
                    } else {
                        _tmpCmpVersion = _cursor.getString(_cursorIndexOfCmpVersion);
                    }
                    final String _tmpFeatureSet;
                    if (_cursor.isNull(_cursorIndexOfFeatureSet)) {
                        _tmpFeatureSet = null;
                    } else {
                        _tmpFeatureSet = _cursor.getString(_cursorIndexOfFeatureSet);
                    }
                    final String _tmpNumCustomPurposes;
                    if (_cursor.isNull(_cursorIndexOfNumCustomPurposes)) {
                        _tmpNumCustomPurposes = null;
                    } else {
                        _tmpNumCustomPurposes = _cursor.getString(_cursorIndexOfNumCustomPurposes);
                    }
                    // CacheInfo with parent flag and the three version* strings.
                    _tmpCacheInfo = new CacheInfo(_tmpParent_7,_tmpCmpVersion,_tmpFeatureSet,_tmpNumCustomPurposes);
                } else {
                    _tmpCacheInfo = null;
                }
                // The single mapped row becomes the result. Unlike the list queries, no list is
                // allocated here.
                _result = new ConfigSnapshot(_tmpAccessMakeMeasurement,_tmpActivity,_tmpAllowText,_tmpPackageId,_tmpBooleanHolder,_tmpConsentSettings,_tmpTraverseSettings,_tmpConsentAdvanced,_tmpConsentAssets,_tmpAdSnapshot,_tmpWindow2,_tmpSettingsSnapshot,_tmpCacheInfo);
            } else {
                _result = null;
            }
            // Either the nearest row or null; callers must handle the null case for an empty
            // table.
            return _result;
        } finally {
            // The cursor is closed and the pooled query returned even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row whose access_make_measurement equals previous, or null when no row does. IN
     * with a single placeholder behaves like =. If several rows share that value, the first one
     * the cursor yields is returned and the rest are ignored. countByIds deletes by the same
     * column.
     */
    @Override
    public final ConfigSnapshot findByTimestamp(long previous) {
        final String _sql = "SELECT * FROM consents WHERE access_make_measurement IN (?)";
        // One argument slot matching the single placeholder inside IN.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // previous is bound as the only value of the IN list, so exactly one value is compared.
        _statement.bindLong(_argIndex, previous);
        this.database.assertNotSuspendingTransaction();
        // Read straight from the cursor without an in-memory copy and with no cancellation signal,
        // as in the other reads.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfAccessMakeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "access_make_measurement");
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfAllowText = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_text");
            final int _cursorIndexOfBitrangeField = CursorUtil.getColumnIndexOrThrow(_cursor, "timezonebitrange_field");
            final int _cursorIndexOfFaultTolerance = CursorUtil.getColumnIndexOrThrow(_cursor, "timezonefault_tolerance");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "configparent");
            final int _cursorIndexOfParent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "comparent");
            final int _cursorIndexOfConsentRecordCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "comconsent_record_created");
            final int _cursorIndexOfIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "comis_ready");
            final int _cursorIndexOfStarting = CursorUtil.getColumnIndexOrThrow(_cursor, "comstarting");
            final int _cursorIndexOfParent_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseparent");
            final int _cursorIndexOfByteArr = CursorUtil.getColumnIndexOrThrow(_cursor, "traversebyte_arr");
            final int _cursorIndexOfCmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "traversecmp_id");
            final int _cursorIndexOfInit = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseinit");
            final int _cursorIndexOfNetworks = CursorUtil.getColumnIndexOrThrow(_cursor, "traversenetworks");
            final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseos");
            final int _cursorIndexOfResumeOp = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseresume_op");
            final int _cursorIndexOfStoredInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "traversestored_info");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseuri");
            final int _cursorIndexOfStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "traversestopped");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "traverseappId");
            final int _cursorIndexOfParent_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "boundparent");
            final int _cursorIndexOfStarting_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "boundstarting");
            final int _cursorIndexOfAssetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "boundasset_key");
            final int _cursorIndexOfAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "boundandroid");
            final int _cursorIndexOfAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "boundassets");
            final int _cursorIndexOfBlockSize = CursorUtil.getColumnIndexOrThrow(_cursor, "boundblock_size");
            final int _cursorIndexOfConsentManagerProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "boundconsent_manager_provider_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "boundcreated");
            final int _cursorIndexOfCriticalSection = CursorUtil.getColumnIndexOrThrow(_cursor, "boundcritical_section");
            final int _cursorIndexOfCustomPurposesConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "boundcustom_purposes_consent");
            final int _cursorIndexOfIsInitialized = CursorUtil.getColumnIndexOrThrow(_cursor, "boundis_initialized");
            final int _cursorIndexOfLoadBalancing = CursorUtil.getColumnIndexOrThrow(_cursor, "boundload_balancing");
            final int _cursorIndexOfPubRestrictionEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "boundpub_restriction_entry");
            final int _cursorIndexOfPublisherPurposesTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "boundpublisher_purposes_transparency");
            final int _cursorIndexOfPurposesTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "boundpurposes_transparency");
            final int _cursorIndexOfStartInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "boundstart_invalid");
            final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "boundstop");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "boundurl");
            final int _cursorIndexOfUrlInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "boundurl_invalid");
            final int _cursorIndexOfRestrictionType = CursorUtil.getColumnIndexOrThrow(_cursor, "boundrestriction_type");
            final int _cursorIndexOfTraverseMap = CursorUtil.getColumnIndexOrThrow(_cursor, "boundtraverse_map");
            final int _cursorIndexOfUseNonStandardStocks = CursorUtil.getColumnIndexOrThrow(_cursor, "bounduse_non_standard_stocks");
            final int _cursorIndexOfVendorMaxVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "boundvendor_max_vendor_id");
            final int _cursorIndexOfParent_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "assetparent");
            final int _cursorIndexOfChainedMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "assetchained_methods");
            final int _cursorIndexOfClientData = CursorUtil.getColumnIndexOrThrow(_cursor, "assetclient_data");
            final int _cursorIndexOfConsentManagerProviderVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "assetconsent_manager_provider_version");
            final int _cursorIndexOfConsentNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "assetconsent_network");
            final int _cursorIndexOfErrorHandler = CursorUtil.getColumnIndexOrThrow(_cursor, "asseterror_handler");
            final int _cursorIndexOfMissing = CursorUtil.getColumnIndexOrThrow(_cursor, "assetmissing");
            final int _cursorIndexOfModelFw = CursorUtil.getColumnIndexOrThrow(_cursor, "assetmodel_fw");
            final int _cursorIndexOfParamInput = CursorUtil.getColumnIndexOrThrow(_cursor, "assetparam_input");
            final int _cursorIndexOfPublisherPurposesVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "assetpublisher_purposes_version");
            final int _cursorIndexOfSpecialFeatureOptIns = CursorUtil.getColumnIndexOrThrow(_cursor, "assetspecial_feature_opt_ins");
            final int _cursorIndexOfSpecialFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "assetspecial_features");
            final int _cursorIndexOfSpecialFeaturesOptInts = CursorUtil.getColumnIndexOrThrow(_cursor, "assetspecial_features_opt_ints");
            final int _cursorIndexOfConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "assetconsent");
            final int _cursorIndexOfParent_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "adparent");
            final int _cursorIndexOfBinaryData = CursorUtil.getColumnIndexOrThrow(_cursor, "adbinary_data");
            final int _cursorIndexOfDispatchTable = CursorUtil.getColumnIndexOrThrow(_cursor, "addispatch_table");
            final int _cursorIndexOfPrivateMode = CursorUtil.getColumnIndexOrThrow(_cursor, "adprivate_mode");
            final int _cursorIndexOfTrackingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "adtracking_system");
            final int _cursorIndexOfUidType = CursorUtil.getColumnIndexOrThrow(_cursor, "aduid_type");
            final int _cursorIndexOfParent_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "grantparent");
            final int _cursorIndexOfEmulator = CursorUtil.getColumnIndexOrThrow(_cursor, "grantemulator");
            final int _cursorIndexOfErrorHandling = CursorUtil.getColumnIndexOrThrow(_cursor, "granterror_handling");
            final int _cursorIndexOfParent_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "valueparent");
            final int _cursorIndexOfSegmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "valuesegment_type");
            final int _cursorIndexOfSelectPersonalisedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "valueselect_personalised_content");
            final int _cursorIndexOfClientInteract = CursorUtil.getColumnIndexOrThrow(_cursor, "valueclient_interact");
            final int _cursorIndexOfContinuation = CursorUtil.getColumnIndexOrThrow(_cursor, "valuecontinuation");
            final int _cursorIndexOfExitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "valueexit_status");
            final int _cursorIndexOfFailedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "valuefailed_request");
            final int _cursorIndexOfIdCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "valueid_check");
            final int _cursorIndexOfInitProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "valueinit_process");
            final int _cursorIndexOfObjOriented = CursorUtil.getColumnIndexOrThrow(_cursor, "valueobj_oriented");
            final int _cursorIndexOfObjectOriented = CursorUtil.getColumnIndexOrThrow(_cursor, "valueobject_oriented");
            final int _cursorIndexOfPublisherCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "valuepublisher_country_code");
            final int _cursorIndexOfSdkControls = CursorUtil.getColumnIndexOrThrow(_cursor, "valuesdk_controls");
            final int _cursorIndexOfStartProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "valuestart_process");
            final int _cursorIndexOfTypeConversion = CursorUtil.getColumnIndexOrThrow(_cursor, "valuetype_conversion");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "valueuid");
            final int _cursorIndexOfVendors = CursorUtil.getColumnIndexOrThrow(_cursor, "valuevendors");
            final int _cursorIndexOfParent_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "versionparent");
            final int _cursorIndexOfCmpVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "versioncmp_version");
            final int _cursorIndexOfFeatureSet = CursorUtil.getColumnIndexOrThrow(_cursor, "versionfeature_set");
            final int _cursorIndexOfNumCustomPurposes = CursorUtil.getColumnIndexOrThrow(_cursor, "versionnum_custom_purposes");
            final ConfigSnapshot _result;
            // Only the first matching row is mapped. No match makes moveToFirst return false and
            // the method returns null.
            if(_cursor.moveToFirst()) {
                final long _tmpAccessMakeMeasurement;
                _tmpAccessMakeMeasurement = _cursor.getLong(_cursorIndexOfAccessMakeMeasurement);
                final long _tmpActivity;
                _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
                final String _tmpAllowText;
                if (_cursor.isNull(_cursorIndexOfAllowText)) {
                    _tmpAllowText = null;
                } else {
                    _tmpAllowText = _cursor.getString(_cursorIndexOfAllowText);
                }
                final PackageId _tmpPackageId;
                // PackageId again exists when either timezone column holds a value.
                if (!(_cursor.isNull(_cursorIndexOfBitrangeField) && _cursor.isNull(_cursorIndexOfFaultTolerance))) {
                    final String _tmpBitrangeField;
                    if (_cursor.isNull(_cursorIndexOfBitrangeField)) {
                        _tmpBitrangeField = null;
                    } else {
                        _tmpBitrangeField = _cursor.getString(_cursorIndexOfBitrangeField);
                    }
                    final String _tmpFaultTolerance;
                    if (_cursor.isNull(_cursorIndexOfFaultTolerance)) {
                        _tmpFaultTolerance = null;
                    } else {
                        _tmpFaultTolerance = _cursor.getString(_cursorIndexOfFaultTolerance);
                    }
                    _tmpPackageId = new PackageId(_tmpBitrangeField,_tmpFaultTolerance);
                } else {
                    _tmpPackageId = null;
                }
                final BooleanHolder _tmpBooleanHolder;
                // configparent alone decides whether BooleanHolder exists.
                if (!_cursor.isNull(_cursorIndexOfParent)) {
                    final boolean _tmpBoolean;
                    final int _tmp = _cursor.getInt(_cursorIndexOfParent);
                    _tmpBoolean = _tmp != 0;
                    _tmpBooleanHolder = new BooleanHolder(_tmpBoolean);
                } else {
                    _tmpBooleanHolder = null;
                }
                final ConsentSettings _tmpConsentSettings;
                // Four com* columns tested together before ConsentSettings is built.
                if (!(_cursor.isNull(_cursorIndexOfParent_1) && _cursor.isNull(_cursorIndexOfConsentRecordCreated) && _cursor.isNull(_cursorIndexOfIsReady) && _cursor.isNull(_cursorIndexOfStarting))) {
                    final boolean _tmpParent;
                    final int _tmp_1 = _cursor.getInt(_cursorIndexOfParent_1);
                    _tmpParent = _tmp_1 != 0;
                    final int _tmpConsentRecordCreated;
                    _tmpConsentRecordCreated = _cursor.getInt(_cursorIndexOfConsentRecordCreated);
                    final String _tmpIsReady;
                    if (_cursor.isNull(_cursorIndexOfIsReady)) {
                        _tmpIsReady = null;
                    } else {
                        _tmpIsReady = _cursor.getString(_cursorIndexOfIsReady);
                    }
                    final long _tmpStarting;
                    _tmpStarting = _cursor.getLong(_cursorIndexOfStarting);
                    _tmpConsentSettings = new ConsentSettings(_tmpParent,_tmpConsentRecordCreated,_tmpIsReady,_tmpStarting);
                } else {
                    _tmpConsentSettings = null;
                }
                final io.bravovia.lib.consent.ConsentSettings _tmpTraverseSettings;
                // Eleven traverse* columns tested together, with the two strings kept null
                // individually.
                if (!(_cursor.isNull(_cursorIndexOfParent_2) && _cursor.isNull(_cursorIndexOfByteArr) && _cursor.isNull(_cursorIndexOfCmpId) && _cursor.isNull(_cursorIndexOfInit) && _cursor.isNull(_cursorIndexOfNetworks) && _cursor.isNull(_cursorIndexOfOs) && _cursor.isNull(_cursorIndexOfResumeOp) && _cursor.isNull(_cursorIndexOfStoredInfo) && _cursor.isNull(_cursorIndexOfUri) && _cursor.isNull(_cursorIndexOfStopped) && _cursor.isNull(_cursorIndexOfAppId))) {
                    final boolean _tmpParent_1;
                    final int _tmp_2 = _cursor.getInt(_cursorIndexOfParent_2);
                    _tmpParent_1 = _tmp_2 != 0;
                    final long _tmpByteArr;
                    _tmpByteArr = _cursor.getLong(_cursorIndexOfByteArr);
                    final long _tmpCmpId;
                    _tmpCmpId = _cursor.getLong(_cursorIndexOfCmpId);
                    final long _tmpInit;
                    _tmpInit = _cursor.getLong(_cursorIndexOfInit);
                    final int _tmpNetworks;
                    _tmpNetworks = _cursor.getInt(_cursorIndexOfNetworks);
                    final long _tmpOs;
                    _tmpOs = _cursor.getLong(_cursorIndexOfOs);
                    final long _tmpResumeOp;
                    _tmpResumeOp = _cursor.getLong(_cursorIndexOfResumeOp);
                    final long _tmpStoredInfo;
                    _tmpStoredInfo = _cursor.getLong(_cursorIndexOfStoredInfo);
                    final int _tmpUri;
                    _tmpUri = _cursor.getInt(_cursorIndexOfUri);
                    final String _tmpStopped;
                    if (_cursor.isNull(_cursorIndexOfStopped)) {
                        _tmpStopped = null;
                    } else {
                        _tmpStopped = _cursor.getString(_cursorIndexOfStopped);
                    }
                    final String _tmpAppId;
                    if (_cursor.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null;
                    } else {
                        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                    }
                    _tmpTraverseSettings = new io.bravovia.lib.consent.ConsentSettings(_tmpParent_1,_tmpByteArr,_tmpCmpId,_tmpInit,_tmpNetworks,_tmpOs,_tmpResumeOp,_tmpStoredInfo,_tmpUri,_tmpStopped,_tmpAppId);
                } else {
                    _tmpTraverseSettings = null;
                }
                final ConsentAdvanced _tmpConsentAdvanced;
                // All 23 bound* columns tested before ConsentAdvanced is built.
                if (!(_cursor.isNull(_cursorIndexOfParent_3) && _cursor.isNull(_cursorIndexOfStarting_1) && _cursor.isNull(_cursorIndexOfAssetKey) && _cursor.isNull(_cursorIndexOfAndroid) && _cursor.isNull(_cursorIndexOfAssets) && _cursor.isNull(_cursorIndexOfBlockSize) && _cursor.isNull(_cursorIndexOfConsentManagerProviderId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfCriticalSection) && _cursor.isNull(_cursorIndexOfCustomPurposesConsent) && _cursor.isNull(_cursorIndexOfIsInitialized) && _cursor.isNull(_cursorIndexOfLoadBalancing) && _cursor.isNull(_cursorIndexOfPubRestrictionEntry) && _cursor.isNull(_cursorIndexOfPublisherPurposesTransparency) && _cursor.isNull(_cursorIndexOfPurposesTransparency) && _cursor.isNull(_cursorIndexOfStartInvalid) && _cursor.isNull(_cursorIndexOfStop) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfUrlInvalid) && _cursor.isNull(_cursorIndexOfRestrictionType) && _cursor.isNull(_cursorIndexOfTraverseMap) && _cursor.isNull(_cursorIndexOfUseNonStandardStocks) && _cursor.isNull(_cursorIndexOfVendorMaxVendorId))) {
                    final boolean _tmpParent_2;
                    final int _tmp_3 = _cursor.getInt(_cursorIndexOfParent_3);
                    _tmpParent_2 = _tmp_3 != 0;
                    final long _tmpStarting_1;
                    _tmpStarting_1 = _cursor.getLong(_cursorIndexOfStarting_1);
                    final boolean _tmpAssetKey;
                    final int _tmp_4 = _cursor.getInt(_cursorIndexOfAssetKey);
                    _tmpAssetKey = _tmp_4 != 0;
                    final long _tmpAndroid;
                    _tmpAndroid = _cursor.getLong(_cursorIndexOfAndroid);
                    final long _tmpAssets;
                    _tmpAssets = _cursor.getLong(_cursorIndexOfAssets);
                    final long _tmpBlockSize;
                    _tmpBlockSize = _cursor.getLong(_cursorIndexOfBlockSize);
                    final float _tmpConsentManagerProviderId;
                    _tmpConsentManagerProviderId = _cursor.getFloat(_cursorIndexOfConsentManagerProviderId);
                    final int _tmpCreated;
                    _tmpCreated = _cursor.getInt(_cursorIndexOfCreated);
                    final long _tmpCriticalSection;
                    _tmpCriticalSection = _cursor.getLong(_cursorIndexOfCriticalSection);
                    final long _tmpCustomPurposesConsent;
                    _tmpCustomPurposesConsent = _cursor.getLong(_cursorIndexOfCustomPurposesConsent);
                    // Boxed read keeps NULL as null here as in the other three read methods.
                    final Integer _tmpIsInitialized;
                    if (_cursor.isNull(_cursorIndexOfIsInitialized)) {
                        _tmpIsInitialized = null;
                    } else {
                        _tmpIsInitialized = _cursor.getInt(_cursorIndexOfIsInitialized);
                    }
                    final Long _tmpLoadBalancing;
                    if (_cursor.isNull(_cursorIndexOfLoadBalancing)) {
                        _tmpLoadBalancing = null;
                    } else {
                        _tmpLoadBalancing = _cursor.getLong(_cursorIndexOfLoadBalancing);
                    }
                    final long _tmpPubRestrictionEntry;
                    _tmpPubRestrictionEntry = _cursor.getLong(_cursorIndexOfPubRestrictionEntry);
                    final float _tmpPublisherPurposesTransparency;
                    _tmpPublisherPurposesTransparency = _cursor.getFloat(_cursorIndexOfPublisherPurposesTransparency);
                    final long _tmpPurposesTransparency;
                    _tmpPurposesTransparency = _cursor.getLong(_cursorIndexOfPurposesTransparency);
                    final float _tmpStartInvalid;
                    _tmpStartInvalid = _cursor.getFloat(_cursorIndexOfStartInvalid);
                    final long _tmpStop;
                    _tmpStop = _cursor.getLong(_cursorIndexOfStop);
                    final int _tmpUrl;
                    _tmpUrl = _cursor.getInt(_cursorIndexOfUrl);
                    final boolean _tmpUrlInvalid;
                    final int _tmp_5 = _cursor.getInt(_cursorIndexOfUrlInvalid);
                    _tmpUrlInvalid = _tmp_5 != 0;
                    final long _tmpRestrictionType;
                    _tmpRestrictionType = _cursor.getLong(_cursorIndexOfRestrictionType);
                    final long _tmpTraverseMap;
                    _tmpTraverseMap = _cursor.getLong(_cursorIndexOfTraverseMap);
                    final int _tmpUseNonStandardStocks;
                    _tmpUseNonStandardStocks = _cursor.getInt(_cursorIndexOfUseNonStandardStocks);
                    final long _tmpVendorMaxVendorId;
                    _tmpVendorMaxVendorId = _cursor.getLong(_cursorIndexOfVendorMaxVendorId);
                    _tmpConsentAdvanced = new ConsentAdvanced(_tmpParent_2,_tmpStarting_1,_tmpAssetKey,_tmpAndroid,_tmpAssets,_tmpBlockSize,_tmpConsentManagerProviderId,_tmpCreated,_tmpCriticalSection,_tmpCustomPurposesConsent,_tmpIsInitialized,_tmpLoadBalancing,_tmpPubRestrictionEntry,_tmpPublisherPurposesTransparency,_tmpPurposesTransparency,_tmpStartInvalid,_tmpStop,_tmpUrl,_tmpUrlInvalid,_tmpRestrictionType,_tmpTraverseMap,_tmpUseNonStandardStocks,_tmpVendorMaxVendorId);
                } else {
                    _tmpConsentAdvanced = null;
                }
                final ConsentAssets _tmpConsentAssets;
                // Fourteen asset* columns tested together before ConsentAssets is built.
                if (!(_cursor.isNull(_cursorIndexOfParent_4) && _cursor.isNull(_cursorIndexOfChainedMethods) && _cursor.isNull(_cursorIndexOfClientData) && _cursor.isNull(_cursorIndexOfConsentManagerProviderVersion) && _cursor.isNull(_cursorIndexOfConsentNetwork) && _cursor.isNull(_cursorIndexOfErrorHandler) && _cursor.isNull(_cursorIndexOfMissing) && _cursor.isNull(_cursorIndexOfModelFw) && _cursor.isNull(_cursorIndexOfParamInput) && _cursor.isNull(_cursorIndexOfPublisherPurposesVersion) && _cursor.isNull(_cursorIndexOfSpecialFeatureOptIns) && _cursor.isNull(_cursorIndexOfSpecialFeatures) && _cursor.isNull(_cursorIndexOfSpecialFeaturesOptInts) && _cursor.isNull(_cursorIndexOfConsent))) {
                    final boolean _tmpParent_3;
                    final int _tmp_6 = _cursor.getInt(_cursorIndexOfParent_4);
                    _tmpParent_3 = _tmp_6 != 0;
                    final boolean _tmpChainedMethods;
                    final int _tmp_7 = _cursor.getInt(_cursorIndexOfChainedMethods);
                    _tmpChainedMethods = _tmp_7 != 0;
                    final long _tmpClientData;
                    _tmpClientData = _cursor.getLong(_cursorIndexOfClientData);
                    final boolean _tmpConsentManagerProviderVersion;
                    final int _tmp_8 = _cursor.getInt(_cursorIndexOfConsentManagerProviderVersion);
                    _tmpConsentManagerProviderVersion = _tmp_8 != 0;
                    final long _tmpConsentNetwork;
                    _tmpConsentNetwork = _cursor.getLong(_cursorIndexOfConsentNetwork);
                    final long _tmpErrorHandler;
                    _tmpErrorHandler = _cursor.getLong(_cursorIndexOfErrorHandler);
                    final long _tmpMissing;
                    _tmpMissing = _cursor.getLong(_cursorIndexOfMissing);
                    final int _tmpModelFw;
                    _tmpModelFw = _cursor.getInt(_cursorIndexOfModelFw);
                    final long _tmpParamInput;
                    _tmpParamInput = _cursor.getLong(_cursorIndexOfParamInput);
                    final int _tmpPublisherPurposesVersion;
                    _tmpPublisherPurposesVersion = _cursor.getInt(_cursorIndexOfPublisherPurposesVersion);
                    final float _tmpSpecialFeatureOptIns;
                    _tmpSpecialFeatureOptIns = _cursor.getFloat(_cursorIndexOfSpecialFeatureOptIns);
                    final long _tmpSpecialFeatures;
                    _tmpSpecialFeatures = _cursor.getLong(_cursorIndexOfSpecialFeatures);
                    final String _tmpSpecialFeaturesOptInts;
                    if (_cursor.isNull(_cursorIndexOfSpecialFeaturesOptInts)) {
                        _tmpSpecialFeaturesOptInts = null;
                    } else {
                        _tmpSpecialFeaturesOptInts = _cursor.getString(_cursorIndexOfSpecialFeaturesOptInts);
                    }
                    final long _tmpConsent;
                    _tmpConsent = _cursor.getLong(_cursorIndexOfConsent);
                    _tmpConsentAssets = new ConsentAssets(_tmpParent_3,_tmpChainedMethods,_tmpClientData,_tmpConsentManagerProviderVersion,_tmpConsentNetwork,_tmpErrorHandler,_tmpMissing,_tmpModelFw,_tmpParamInput,_tmpPublisherPurposesVersion,_tmpSpecialFeatureOptIns,_tmpSpecialFeatures,_tmpSpecialFeaturesOptInts,_tmpConsent);
                } else {
                    _tmpConsentAssets = null;
                }
                final SessionSettings _tmpAdSnapshot;
                // Six ad* columns decide SessionSettings.
                if (!(_cursor.isNull(_cursorIndexOfParent_5) && _cursor.isNull(_cursorIndexOfBinaryData) && _cursor.isNull(_cursorIndexOfDispatchTable) && _cursor.isNull(_cursorIndexOfPrivateMode) && _cursor.isNull(_cursorIndexOfTrackingSystem) && _cursor.isNull(_cursorIndexOfUidType))) {
                    final boolean _tmpParent_4;
                    final int _tmp_9 = _cursor.getInt(_cursorIndexOfParent_5);
                    _tmpParent_4 = _tmp_9 != 0;
                    final long _tmpBinaryData;
                    _tmpBinaryData = _cursor.getLong(_cursorIndexOfBinaryData);
                    final boolean _tmpDispatchTable;
                    final int _tmp_10 = _cursor.getInt(_cursorIndexOfDispatchTable);
                    _tmpDispatchTable = _tmp_10 != 0;
                    final int _tmpPrivateMode;
                    _tmpPrivateMode = _cursor.getInt(_cursorIndexOfPrivateMode);
                    final long _tmpTrackingSystem;
                    _tmpTrackingSystem = _cursor.getLong(_cursorIndexOfTrackingSystem);
                    final boolean _tmpUidType;
                    final int _tmp_11 = _cursor.getInt(_cursorIndexOfUidType);
                    _tmpUidType = _tmp_11 != 0;
                    _tmpAdSnapshot = new SessionSettings(_tmpParent_4,_tmpBinaryData,_tmpDispatchTable,_tmpPrivateMode,_tmpTrackingSystem,_tmpUidType);
                } else {
                    _tmpAdSnapshot = null;
                }
                final Window2 _tmpWindow2;
                // Three grant* columns decide Window2.
                if (!(_cursor.isNull(_cursorIndexOfParent_6) && _cursor.isNull(_cursorIndexOfEmulator) && _cursor.isNull(_cursorIndexOfErrorHandling))) {
                    final boolean _tmpParent_5;
                    final int _tmp_12 = _cursor.getInt(_cursorIndexOfParent_6);
                    _tmpParent_5 = _tmp_12 != 0;
                    final long _tmpEmulator;
                    _tmpEmulator = _cursor.getLong(_cursorIndexOfEmulator);
                    final long _tmpErrorHandling;
                    _tmpErrorHandling = _cursor.getLong(_cursorIndexOfErrorHandling);
                    _tmpWindow2 = new Window2(_tmpParent_5,_tmpEmulator,_tmpErrorHandling);
                } else {
                    _tmpWindow2 = null;
                }
                final SettingsSnapshot _tmpSettingsSnapshot;
                // Seventeen value* columns decide SettingsSnapshot.
                if (!(_cursor.isNull(_cursorIndexOfParent_7) && _cursor.isNull(_cursorIndexOfSegmentType) && _cursor.isNull(_cursorIndexOfSelectPersonalisedContent) && _cursor.isNull(_cursorIndexOfClientInteract) && _cursor.isNull(_cursorIndexOfContinuation) && _cursor.isNull(_cursorIndexOfExitStatus) && _cursor.isNull(_cursorIndexOfFailedRequest) && _cursor.isNull(_cursorIndexOfIdCheck) && _cursor.isNull(_cursorIndexOfInitProcess) && _cursor.isNull(_cursorIndexOfObjOriented) && _cursor.isNull(_cursorIndexOfObjectOriented) && _cursor.isNull(_cursorIndexOfPublisherCountryCode) && _cursor.isNull(_cursorIndexOfSdkControls) && _cursor.isNull(_cursorIndexOfStartProcess) && _cursor.isNull(_cursorIndexOfTypeConversion) && _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfVendors))) {
                    final boolean _tmpParent_6;
                    final int _tmp_13 = _cursor.getInt(_cursorIndexOfParent_7);
                    _tmpParent_6 = _tmp_13 != 0;
                    final long _tmpSegmentType;
                    _tmpSegmentType = _cursor.getLong(_cursorIndexOfSegmentType);
                    final boolean _tmpSelectPersonalisedContent;
                    final int _tmp_14 = _cursor.getInt(_cursorIndexOfSelectPersonalisedContent);
                    _tmpSelectPersonalisedContent = _tmp_14 != 0;
                    final long _tmpClientInteract;
                    _tmpClientInteract = _cursor.getLong(_cursorIndexOfClientInteract);
                    final long _tmpContinuation;
                    _tmpContinuation = _cursor.getLong(_cursorIndexOfContinuation);
                    final long _tmpExitStatus;
                    _tmpExitStatus = _cursor.getLong(_cursorIndexOfExitStatus);
                    final long _tmpFailedRequest;
                    _tmpFailedRequest = _cursor.getLong(_cursorIndexOfFailedRequest);
                    final long _tmpIdCheck;
                    _tmpIdCheck = _cursor.getLong(_cursorIndexOfIdCheck);
                    final long _tmpInitProcess;
                    _tmpInitProcess = _cursor.getLong(_cursorIndexOfInitProcess);
                    final long _tmpObjOriented;
                    _tmpObjOriented = _cursor.getLong(_cursorIndexOfObjOriented);
                    final long _tmpObjectOriented;
                    _tmpObjectOriented = _cursor.getLong(_cursorIndexOfObjectOriented);
                    final long _tmpPublisherCountryCode;
                    _tmpPublisherCountryCode = _cursor.getLong(_cursorIndexOfPublisherCountryCode);
                    final long _tmpSdkControls;
                    _tmpSdkControls = _cursor.getLong(_cursorIndexOfSdkControls);
                    final long _tmpStartProcess;
                    _tmpStartProcess = _cursor.getLong(_cursorIndexOfStartProcess);
                    final long _tmpTypeConversion;
                    _tmpTypeConversion = _cursor.getLong(_cursorIndexOfTypeConversion);
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final long _tmpVendors;
                    _tmpVendors = _cursor.getLong(_cursorIndexOfVendors);
                    _tmpSettingsSnapshot = new SettingsSnapshot(_tmpParent_6,_tmpSegmentType,_tmpSelectPersonalisedContent,_tmpClientInteract,_tmpContinuation,_tmpExitStatus,_tmpFailedRequest,_tmpIdCheck,_tmpInitProcess,_tmpObjOriented,_tmpObjectOriented,_tmpPublisherCountryCode,_tmpSdkControls,_tmpStartProcess,_tmpTypeConversion,_tmpUid,_tmpVendors);
                } else {
                    _tmpSettingsSnapshot = null;
                }
                final CacheInfo _tmpCacheInfo;
                // Four version* columns decide CacheInfo.
                if (!(_cursor.isNull(_cursorIndexOfParent_8) && _cursor.isNull(_cursorIndexOfCmpVersion) && _cursor.isNull(_cursorIndexOfFeatureSet) && _cursor.isNull(_cursorIndexOfNumCustomPurposes))) {
                    final boolean _tmpParent_7;
                    final int _tmp_15 = _cursor.getInt(_cursorIndexOfParent_8);
                    _tmpParent_7 = _tmp_15 != 0;
                    final String _tmpCmpVersion;
                    if (_cursor.isNull(_cursorIndexOfCmpVersion)) {
                        _tmpCmpVersion = null;
                    } else {
                        _tmpCmpVersion = _cursor.getString(_cursorIndexOfCmpVersion);
                    }
                    final String _tmpFeatureSet;
                    if (_cursor.isNull(_cursorIndexOfFeatureSet)) {
                        _tmpFeatureSet = null;
                    } else {
                        _tmpFeatureSet = _cursor.getString(_cursorIndexOfFeatureSet);
                    }
                    final String _tmpNumCustomPurposes;
                    if (_cursor.isNull(_cursorIndexOfNumCustomPurposes)) {
                        _tmpNumCustomPurposes = null;
                    } else {
                        _tmpNumCustomPurposes = _cursor.getString(_cursorIndexOfNumCustomPurposes);
                    }
                    _tmpCacheInfo = new CacheInfo(_tmpParent_7,_tmpCmpVersion,_tmpFeatureSet,_tmpNumCustomPurposes);
                } else {
                    _tmpCacheInfo = null;
                }
                // The matched row becomes the single result, with each nested object possibly
                // null.
                _result = new ConfigSnapshot(_tmpAccessMakeMeasurement,_tmpActivity,_tmpAllowText,_tmpPackageId,_tmpBooleanHolder,_tmpConsentSettings,_tmpTraverseSettings,_tmpConsentAdvanced,_tmpConsentAssets,_tmpAdSnapshot,_tmpWindow2,_tmpSettingsSnapshot,_tmpCacheInfo);
            } else {
                _result = null;
            }
            // Returns the matching record or null; the caller tells "not found" apart by the null.
            return _result;
        } finally {
            // Closed and released in finally, so the pooled query goes back even if mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
