/*
 * Holds a session's consent settings, a buffered coroutine channel and an ErrorReporter created
 * for the given package id.
 */
package io.bravovia.lib.campaign;

import io.bravovia.lib.core.ConsentSettings;
import io.bravovia.lib.device.info.PackageId;

import kotlinx.coroutines.channels.d;
import kotlinx.coroutines.channels.g;

public final class SessionHolder {
    public final d channel;
    public final ErrorReporter flow;
    public final ConsentSettings store;

    public SessionHolder(ConsentSettings consentSettings, PackageId packageId) {
        this.store = consentSettings;
        // Buffered channel with default options
        this.channel = g.b(-2, null, null, 6, null);
        // This runs last, after store and channel are assigned, and the SessionTask is handed this
        // holder, so it can reach both fields.
        this.flow = new ErrorReporter(packageId, new SessionTask(this, null));
    }
}
