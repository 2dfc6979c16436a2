package io.bravovia.lib.task2;

import io.bravovia.lib.transform.base.AbstractSource;
import io.bravovia.lib.cache.model.Descriptor;
import io.bravovia.lib.location.storage.IgnoreEventHandler;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ConfigFetchAction extends AbstractSource {
    public final Descriptor request;
    public final List items;
    public Function1 callback;

    @Override
    public final long getTimeoutMillis() {
        return 76191L;
    }

    @Override
    public final void setCallback(Function1 callback) {
        this.callback = callback;
    }

    public ConfigFetchAction(Descriptor request, List items) {
        super();
        this.request = request;
        this.items = items;
        callback = IgnoreEventHandler.INSTANCE;
    }

    @Override
    public final Function1 getCallback() {
        return callback;
    }

}
