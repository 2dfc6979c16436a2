package io.bravovia.lib.consent.vendor

import android.content.Context
import androidx.room.Room
import io.bravovia.lib.cache.CacheInfo
import io.bravovia.lib.consent.Marker2
import io.bravovia.lib.consent.db.ConsentDao
import io.bravovia.lib.db.BravoViaDb
import io.bravovia.lib.sampling.ConfigSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stored configuration: rows of the consents table ([ConsentDao]), the newest (by sync time)
 * being the current one.
 */
internal class ConsentRepository(private val context: Context) : Marker2 {
    private suspend fun <T> consents(block: (ConsentDao) -> T): T = withContext(Dispatchers.IO) {
        block(database(context).getListDao() as ConsentDao)
    }

    /** A forced update drops the stored configuration, so the next run builds and fetches it anew. */
    suspend fun syncConsent(forceUpdate: Boolean) {
        if (forceUpdate) consents { dao ->
            val statement = dao.resetStatement.acquire()
            try {
                dao.database.runInTransaction { statement.executeUpdateDelete() }
            } finally {
                dao.resetStatement.release(statement)
            }
        }
    }

    /** The request settings stored with the configuration saved under [key]; null without one. */
    suspend fun parseConsentSettings(key: String?): CacheInfo? =
        key?.let { consents { dao -> dao.findByKeyAndLimit(it, 1).firstOrNull() as ConfigSnapshot? }?.cacheInfo }

    /** The current configuration, null when none is stored. */
    suspend fun fetchVendorList(): ConfigSnapshot? = consents { it.getById(Long.MAX_VALUE) }

    /** Stores [snapshot], replacing the row of the same version. */
    suspend fun saveVendorList(snapshot: ConfigSnapshot) {
        consents { it.getTimestamp(snapshot) }
    }

    /** When the stored configuration was last updated, null when none is stored. */
    suspend fun fetchLastUpdated(): Long? = fetchVendorList()?.syncedAtEpochMillis

    /** The consent value of the current configuration (its sample flag); false when none is stored. */
    suspend fun hasConsent(): Boolean = fetchVendorList()?.sampleFlag?.value == true

    private companion object {
        @Volatile
        private var db: BravoViaDb? = null

        /** The SDK's database, built once (unencrypted: the encrypted one of BravoViaDbOpener needs the SDK's keys). */
        fun database(context: Context): BravoViaDb = db ?: synchronized(this) {
            db ?: Room.databaseBuilder(context.applicationContext, BravoViaDb::class.java, "monedatadb").build().also { db = it }
        }
    }
}
