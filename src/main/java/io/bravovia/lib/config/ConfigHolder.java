package io.bravovia.lib.config;

import io.bravovia.lib.core.snapshot.NetworkSnapshot;

import kotlin.jvm.functions.l;

public final class ConfigHolder extends BaseSubscriber {

    public final NetworkSnapshot source;
    public l callback;

    @Override
    public final long getTimeoutMillis() {
        // Fixed timeout of 96312 ms, just over 96 seconds.
        return 96312L;
    }

    @Override
    public final void setCallback(l callback) {
        this.callback = callback;
    }

    public ConfigHolder(NetworkSnapshot source) {
        super(null);
        this.source = source;
        // Starts at EmptyVmAction.instance, so getCallback returns that until setCallback replaces
        // it.
        this.callback = EmptyVmAction.instance;
    }

    @Override
    public final l getCallback() {
        return this.callback;
    }
}
