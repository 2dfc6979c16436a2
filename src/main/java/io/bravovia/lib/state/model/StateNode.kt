package io.bravovia.lib.state.model

/** Base of the SDK's state values (EmptyRoot is the empty one). */
abstract class StateNode
