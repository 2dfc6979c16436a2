package io.bravovia.lib.data.repository

/**
 * Record-store operations of a store of [T] records (the SharedPreferences stores implement them;
 * the Room DAOs have the same set in network.BaseScanner).
 */
interface BaseRepository<T> {
    fun getId(record: T): Long
    fun getTimestamp(record: T): Long
    fun countOf(record: T): Int
    fun countBefore(timestamp: Long): Int
    fun countRows(timestamp: Long): Int
    fun findById(id: Long): T?
    fun getById(id: Long): T?
    fun findByIdAndKey(id: Long, key: String): Any?
    fun findPage(limit: Int): List<T>
    fun listBatch(limit: Int): List<T>
    fun findPageByKey(key: String, limit: Int): List<T>
    fun findByKeyAndLimit(key: String, limit: Int): List<T>
    fun findByIds(list: List<T>): List<Long>
    fun findByBatch(list: List<T>): List<Long>
    fun countByIds(list: List<Number>): Int
    fun countForIds(list: List<T>): Int
}
