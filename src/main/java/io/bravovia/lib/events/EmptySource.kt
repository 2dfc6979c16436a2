/*
 * Implements FlowSource with no data: execute reports true, fetchOnce reports false, and both
 * flows complete at once without emitting.
 */
package io.bravovia.lib.events

import io.bravovia.lib.cellinfo.FlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * A no-op source for flow.
 */
class EmptySource : FlowSource {
    override suspend fun execute(): Boolean {
        return true
    }

    override suspend fun fetchOnce(): Boolean {
        return false
    }

    /**
     * flags is ignored.
     */
    override fun observeItems(flags: Long): Flow<Boolean> {
        return emptyFlow()
    }

    override fun getStates(): Flow<Boolean> {
        return emptyFlow()
    }
}
