package io.bravovia.lib.session

/** SessionConfig's callback until one is set: drops the answer. */
object DefaultConfigCallback : (Any?) -> Unit {
    override fun invoke(outcome: Any?) = Unit
}
