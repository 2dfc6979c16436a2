package io.bravovia.lib.state3

/** Purpose of an upload batch; kept as an int in the `allow` table's purpose_stat column. */
open class CoroutineValue(@JvmField val value: Int)
