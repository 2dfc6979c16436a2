/*
 * BaseSubscriber tied to one NetworkSnapshot source, with a fixed timeout and a callback that
 * setCallback can swap out.
 */
package io.bravovia.lib.config;

import io.bravovia.lib.core.snapshot.NetworkSnapshot;

import kotlin.jvm.functions.Function1;

public final class ConfigHolder extends BaseSubscriber {

    public final NetworkSnapshot source;
    /**
     * Not final or volatile; getCallback returns whatever setCallback stored last, and null is not
     * rejected.
     */
    public Function1 callback;

    @Override
    public final long getTimeoutMillis() {
        // The same constant for every instance, whatever the source.
        return 96312L;
    }

    @Override
    public final void setCallback(Function1 callback) {
        this.callback = callback;
    }

    public ConfigHolder(NetworkSnapshot source) {
        super();
        this.source = source;
        // Starts at EmptyVmAction.INSTANCE, so getCallback returns that until setCallback replaces
        // it.
        this.callback = EmptyVmAction.INSTANCE;
    }

    @Override
    public final Function1 getCallback() {
        return this.callback;
    }
}
