package io.bravovia.lib.core2

/** Room converter: the stored `binding` int back to its BindingInfo. */
class PrioritySelector {
    fun getLevel(value: Int): BindingInfo = if (value == 0) Priority0.instance else BindingInfo(value)
}
