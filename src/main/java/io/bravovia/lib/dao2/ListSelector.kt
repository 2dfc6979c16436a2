package io.bravovia.lib.dao2

import io.bravovia.lib.network.BaseScanner
import io.bravovia.lib.task.service.IdleState
import io.bravovia.lib.task.service.ReadyState
import io.bravovia.lib.task.service.ServiceState

internal object ListSelector {

    /**
     * ServiceState is an open Java class, so the when needs an else branch: any state other than
     * IdleState and ReadyState throws NoWhenBranchMatchedException.
     */
    fun selectList(
        repository: BaseScanner,
        messageBox: List<Any?>,
        state: ServiceState
    ): List<Any?> =
        when (state) {
            is IdleState -> repository.findByBatch(messageBox)
            is ReadyState -> repository.findByIds(messageBox)
            else -> throw NoWhenBranchMatchedException()
        }
}
