/*
 * Marker interface with no members, implemented by ConnectivityChecker.
 */
package io.bravovia.lib.network2;

public interface ConnectivitySource {
}
