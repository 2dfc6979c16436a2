/*
 * Wraps the platform ConnectivityManager so callers get plain answers even when the service cannot
 * be obtained. The constructor resolves the manager once and stores it or null. Every query reads
 * that field and returns null or an empty list when it is absent. registerCallback and
 * unregisterCallback pass a SignalState's callback to the manager, so the two calls must receive
 * the same SignalState for a registration to be removed.
 */
package io.bravovia.lib.network.monitor.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import io.bravovia.lib.network.monitor.SignalState;
import io.bravovia.lib.network2.ConnectivitySource;
import io.bravovia.lib.dao.network.mapping.NetworkStateMapper;
import io.bravovia.lib.state.flags.FlagSet;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Every method tolerates a missing ConnectivityManager by returning null or emptyList(), or by doing
 * nothing.
 */
public final class ConnectivityChecker implements ConnectivitySource {
    /**
     * Null when the service lookup failed or returned another type; never reassigned.
     */
    public final ConnectivityManager connectivityManager;

    public ConnectivityChecker(Context context) {
        Object result;
        Object fallback = null;
        // Any Throwable from the lookup, including a null context, becomes a Result failure
        // instead of escaping the constructor.
        try {
            Result.Companion companion = Result.Companion;
            Object systemService = context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // A service of another type is treated the same as none.
            if (!(systemService instanceof ConnectivityManager)) {
                systemService = null;
            }
            result = (ConnectivityManager) systemService;
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // A failure collapses to the null fallback, so the field holds either a real manager or
        // null.
        fallback = result instanceof Result.Failure ? fallback : result;
        this.connectivityManager = (ConnectivityManager) fallback;
    }

    /**
     * Null either when there is no manager or when the platform reports no active network.
     */
    public final Network getActiveNetwork() {
        ConnectivityManager manager = this.connectivityManager;
        if (manager != null) {
            return manager.getActiveNetwork();
        }
        return null;
    }

    public final NetworkInfo getNetworkInfo(Network network) {
        // A null network short-circuits before the manager is consulted.
        if (network == null) {
            return null;
        }
        ConnectivityManager manager = this.connectivityManager;
        if (manager != null) {
            return manager.getNetworkInfo(network);
        }
        return null;
    }

    public final FlagSet getCapabilitiesSnapshot(Network network) {
        NetworkCapabilities networkCapabilities;
        ConnectivityManager manager = this.connectivityManager;
        // Returns null if any of three inputs is missing: the network, the manager, or the
        // capabilities the manager reports for that network.
        if (network == null || manager == null || (networkCapabilities = manager.getNetworkCapabilities(network)) == null) {
            return null;
        }
        // The three FlagSet arguments come from hasTransport in argument order, each for a fixed
        // transport id.
        return new FlagSet(NetworkStateMapper.hasTransport(networkCapabilities, 1), NetworkStateMapper.hasTransport(networkCapabilities, 0), NetworkStateMapper.hasTransport(networkCapabilities, 4));
    }

    public final List<Network> getAllNetworks() {
        Network[] allNetworks;
        ConnectivityManager manager = this.connectivityManager;
        List<Network> list = null;
        // The platform array is copied into a List only when both the manager and the array exist.
        if (!(manager == null || (allNetworks = manager.getAllNetworks()) == null)) {
            list = ArraysKt.toList(allNetworks);
        }
        // Falls back to emptyList() instead of returning null when the manager or its array is missing.
        return list != null ? list : CollectionsKt.emptyList();
    }

    public final void registerCallback(NetworkRequest networkRequest, SignalState state) {
        ConnectivityManager manager = this.connectivityManager;
        if (manager != null) {
            // Registers state.callback, so unregisterCallback must receive the same SignalState to
            // remove it. Without a manager this does nothing.
            manager.registerNetworkCallback(networkRequest, state.callback);
        }
    }

    public final void unregisterCallback(SignalState state) {
        ConnectivityManager manager = this.connectivityManager;
        if (manager != null) {
            // Removes the callback registered through registerCallback for this same state;
            // without a manager this does nothing.
            manager.unregisterNetworkCallback(state.callback);
        }
    }
}
