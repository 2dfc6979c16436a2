/*
 * Optional timing values; toTimingValues fills each null independently, so TimingConfig(false,
 * null, 5) gives Window2(false, -8L, 5).
 */
package io.bravovia.lib.support.config.timing

import io.bravovia.lib.campaign.Window2

data class TimingConfig(
    val enabled: Boolean?,
    val timeoutMs: Long?,
    val delayMs: Long?,
) {
    fun toTimingValues(): Window2 {
        return Window2(enabled ?: true, timeoutMs ?: -8L, delayMs ?: 178017568L)
    }

    override fun toString(): String = super.toString()
}
