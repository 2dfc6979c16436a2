package io.bravovia.lib.runtime

/** A request's callback until one is set: drops the answer. */
object DefaultCallback : (Any?) -> Unit {
    override fun invoke(outcome: Any?) = Unit
}
