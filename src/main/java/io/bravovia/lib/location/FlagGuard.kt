package io.bravovia.lib.location

import java.util.concurrent.atomic.AtomicBoolean

/** Runs a block with a flag raised: set while the block runs, cleared when it ends (GatedFlowSource.started). */
object FlagGuard {
    @JvmStatic
    suspend fun <T> withFlag(flag: AtomicBoolean, block: suspend () -> T): T {
        flag.set(true)
        try {
            return block()
        } finally {
            flag.set(false)
        }
    }
}
