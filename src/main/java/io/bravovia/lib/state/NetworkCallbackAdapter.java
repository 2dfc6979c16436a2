/*
 * Platform network callback that turns connectivity events into values offered on its
 * SignalState's channel. Each event sends a value already stored on the SignalState.
 */
package io.bravovia.lib.state;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import io.bravovia.lib.network.monitor.SignalState;
import io.bravovia.lib.dao.network.NetworkStateBase;
import io.bravovia.lib.state.listener.StateListener;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final SignalState owner;

    public NetworkCallbackAdapter(SignalState signalState) {
        this.owner = signalState;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        SignalState signalState = this.owner;
        StateListener initialState = signalState.initialListener;
        signalState.channel.offer(initialState);
    }

    @Override
    public final void onLost(Network network) {
        // On loss of a network, sends the owner's config network state through the same channel.
        SignalState signalState = this.owner;
        NetworkStateBase networkState = signalState.config;
        signalState.channel.offer(networkState);
    }
}
