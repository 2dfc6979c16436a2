package io.bravovia.lib.session.listener

/** ListenerHolder's callback until one is set: drops the answer. */
object DefaultListenerCallback : (Any?) -> Unit {
    override fun invoke(outcome: Any?) = Unit
}
