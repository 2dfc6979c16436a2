package io.bravovia.lib.runtime;

import io.bravovia.lib.events.BaseNetworkEvent;

/**
 * Empty final subtype of BaseNetworkEvent adding no fields or methods.
 */
public final class SupportBase extends BaseNetworkEvent {
}
