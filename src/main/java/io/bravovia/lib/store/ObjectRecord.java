/*
 * Declares an empty subclass of BaseNetworkEvent that adds no fields or behaviour.
 */
package io.bravovia.lib.store;

import io.bravovia.lib.events.BaseNetworkEvent;

public final class ObjectRecord extends BaseNetworkEvent {
}
