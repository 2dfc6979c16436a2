/*
 * Abstract Descriptor subtype for network events; its constructor only calls super().
 */
package io.bravovia.lib.events;

import io.bravovia.lib.cache.model.Descriptor;

public abstract class BaseNetworkEvent extends Descriptor {
    public BaseNetworkEvent() {
        super();
    }
}
