package io.bravovia.lib.dao.network

/** Base of the network states a SignalState reports (EmptyPaired, UnknownNetworkState). */
abstract class NetworkStateBase
