/*
 * Bundles the config, listener and producer channel that one network monitor shares, and builds a
 * NetworkCallbackAdapter bound to this state.
 */
package io.bravovia.lib.network.monitor;

import io.bravovia.lib.dao.network.NetworkStateBase;
import io.bravovia.lib.state.listener.StateListener;
import io.bravovia.lib.state.NetworkCallbackAdapter;

import kotlinx.coroutines.channels.ProducerScope;

public final class SignalState {

	public final StateListener listener;

	public final ProducerScope channel;

	public final NetworkStateBase config;

	public final StateListener initialListener;

	public final NetworkCallbackAdapter callback;

	public SignalState(NetworkStateBase config, StateListener stateListener, ProducerScope channel) {
		listener = stateListener;
		this.channel = channel;
		this.config = config;
		initialListener = stateListener;
		// Built last so that the adapter receives this with every field already set.
		callback = new NetworkCallbackAdapter(this);
	}
}
