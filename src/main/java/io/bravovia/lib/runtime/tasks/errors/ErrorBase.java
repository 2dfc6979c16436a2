/*
 * Empty final subtype of BaseNetworkEvent adding no fields or methods.
 */
package io.bravovia.lib.runtime.tasks.errors;

import io.bravovia.lib.events.BaseNetworkEvent;

public final class ErrorBase extends BaseNetworkEvent {
}
