/*
 * Final concrete BaseNetworkEvent with no members of its own.
 */
package io.bravovia.lib.events.defaults;

import io.bravovia.lib.events.BaseNetworkEvent;

public final class DefaultNetworkEvent extends BaseNetworkEvent {
}
