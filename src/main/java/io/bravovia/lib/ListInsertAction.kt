/*
 * Makes the database usable as a plain list callback, so it can be passed to runInTransaction.
 */
package io.bravovia.lib

import io.bravovia.lib.db.BravoViaDb

/**
 * Insert all non-empty lists.
 */
class ListInsertAction(
    private val database: BravoViaDb
) : (List<Any>) -> Unit {

    override fun invoke(list: List<Any>) {
        if (list.isNotEmpty()) {
            database.dao().insertAll(list)
        }
    }
}
