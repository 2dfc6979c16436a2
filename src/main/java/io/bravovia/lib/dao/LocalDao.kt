package io.bravovia.lib.dao

/** A local source that can (re)load all of its records (run by cache.SourceFetchLambda). */
interface LocalDao {
    suspend fun fetchAll(): Any?
}
