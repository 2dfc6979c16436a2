package io.bravovia.lib.state.listener

/** The state a SignalState reports while its network has capabilities (NetworkCallbackAdapter). */
interface StateListener
