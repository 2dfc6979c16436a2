package io.bravovia.lib.model

/** AlarmScheduler's schedule record: when the periodic work was last scheduled (null: never). */
data class ConsentRecord(val updatedAt: Long?)
