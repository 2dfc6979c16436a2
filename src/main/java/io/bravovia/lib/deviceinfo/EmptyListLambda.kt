package io.bravovia.lib.deviceinfo

/**
 * Maps any list to an empty map.
 */
object EmptyListLambda : (List<*>) -> Map<Any?, Any?> {
    /**
     * Ignores the contents; even a non-empty list yields an empty map.
     */
    override fun invoke(list: List<*>): Map<Any?, Any?> = emptyMap()
}
