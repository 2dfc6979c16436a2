package io.bravovia.lib.dao2

import io.bravovia.lib.network.repository.ScanRepository
import io.bravovia.lib.task.service.IdleState
import io.bravovia.lib.task.service.ReadyState
import io.bravovia.lib.task.service.ServiceState

internal object ListSelector {

    /**
     * This when has no else branch, so it compiles only while IdleState and ReadyState cover every
     * ServiceState.
     */
    fun selectList(
        repository: ScanRepository,
        messageBox: List<Any?>,
        state: ServiceState
    ): List<Any?> =
        when (state) {
            IdleState -> repository.findByBatch(messageBox)
            ReadyState -> repository.findByIds(messageBox)
        }
}
