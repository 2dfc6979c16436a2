package io.bravovia.lib.core2

/** Level 0: runs that GatedFlowSource skips while one is in progress. */
class Priority0 private constructor() : BindingInfo(0) {
    companion object {
        @JvmField val instance = Priority0()
    }
}
