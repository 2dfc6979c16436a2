package io.bravovia.lib.store;

import io.bravovia.lib.transform.base.AbstractSource;

import kotlin.jvm.functions.l;

/**
 * Carries a key and a priority fixed at construction, plus a callback that can be replaced later.
 */
public final class ProcessingTask extends AbstractSource {

    public final long key;

    public final int priority;

    public l callback;

    public ProcessingTask(long key, int priority) {
        super(null);
        this.key = key;
        this.priority = priority;
        // Starts as DefaultCallback.INSTANCE, so getCallback returns non-null until setCallback is
        // given null.
        callback = DefaultCallback.INSTANCE;
    }

    @Override
    public final l getCallback() {
        return callback;
    }

    @Override
    public final void setCallback(l callback) {
        this.callback = callback;
    }

    @Override
    public final long getTimeoutMillis() {
        // Fixed timeout, the same for every task whatever its key or priority.
        return 73493L;
    }
}
