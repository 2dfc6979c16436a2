package io.bravovia.lib.base.state

/** Base of the flow states (DefaultState is the shared default one). */
abstract class StateBase
