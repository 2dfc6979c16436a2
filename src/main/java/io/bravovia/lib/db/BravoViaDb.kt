package io.bravovia.lib.db

import androidx.room.RoomDatabase
import io.bravovia.lib.network.BaseScanner

/**
 * The SDK's Room database ("monedatadb"): sixteen tables, each with its DAO, built by the generated
 * BravoViaDb_Impl. Getter names follow BravoViaDb_Impl (they do not match the tables they serve).
 */
abstract class BravoViaDb : RoomDatabase() {
    abstract fun getTrackingDao(): BaseScanner
    abstract fun getPostDao(): BaseScanner
    abstract fun getMissDao(): BaseScanner
    abstract fun getObjectsDao(): BaseScanner
    abstract fun getDecodingDao(): BaseScanner
    abstract fun getListDao(): BaseScanner
    abstract fun getArgumentsDao(): BaseScanner
    abstract fun getIabDao(): BaseScanner
    abstract fun getBravoviaDao(): BaseScanner
    abstract fun getMinDao(): BaseScanner
    abstract fun getAdvertDao(): BaseScanner
    abstract fun getConsentsDao(): BaseScanner
    abstract fun getPostsDao(): BaseScanner
    abstract fun getAdapterDao(): BaseScanner
    abstract fun getStringDao(): BaseScanner
    abstract fun getPairedDao(): BaseScanner
}
