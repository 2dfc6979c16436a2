package io.bravovia.lib.dao.network.mapping;

import android.net.NetworkCapabilities;

/** Reads one transport flag of a network's capabilities (ConnectivityChecker's FlagSet). */
public abstract class NetworkStateMapper {
    public static boolean hasTransport(NetworkCapabilities capabilities, int transport) {
        return capabilities.hasTransport(transport);
    }
}
