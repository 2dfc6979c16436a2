/*
 * Descriptor type that DaoResolver routes to bravoViaDb.getAdvertDao().
 */
package io.bravovia.lib.campaign;

import io.bravovia.lib.events.BaseNetworkEvent;

public final class SessionEvent extends BaseNetworkEvent {
}
