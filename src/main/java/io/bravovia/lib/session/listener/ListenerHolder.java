/*
 * Tag and DelayedTask holding one replaceable listener function, which getCallback and setCallback
 * read and write directly.
 */
package io.bravovia.lib.session.listener;

import io.bravovia.lib.core.factory.DelayedTask;
import io.bravovia.lib.scope.tag.Tag;

import kotlin.jvm.functions.Function1;

public final class ListenerHolder implements Tag, DelayedTask {

    /**
     * Defaults to DefaultListenerCallback, so a listener exists before setCallback is first
     * called.
     */
    public Function1<Object, kotlin.Unit> listener = DefaultListenerCallback.INSTANCE;

    @Override // io.bravovia.lib.core.factory.DelayedTask
    public Function1 getCallback() {
        return this.listener;
    }

    @Override // io.bravovia.lib.core.factory.DelayedTask
    public void setCallback(Function1 lVar) {
        this.listener = lVar;
    }

    @Override // io.bravovia.lib.core.factory.DelayedTask
    public long getTimeoutMillis() {
        // Constant timeout, the same on every call.
        return 73384L;
    }
}
