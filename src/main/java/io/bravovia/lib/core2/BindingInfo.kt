package io.bravovia.lib.core2

/** Priority level of a stored record; kept as an int in the tables' `binding` column. */
open class BindingInfo(@JvmField val value: Int)
