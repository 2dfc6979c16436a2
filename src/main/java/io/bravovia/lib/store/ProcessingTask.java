/*
 * Holds a fixed key and priority together with a replaceable callback for AbstractSource. The
 * callback starts as DefaultCallback.INSTANCE until setCallback replaces it. getTimeoutMillis
 * returns the same constant for every task, whatever its key or priority.
 */
package io.bravovia.lib.store;

import io.bravovia.lib.transform.base.AbstractSource;

import io.bravovia.lib.runtime.DefaultCallback;

import kotlin.jvm.functions.Function1;

public final class ProcessingTask extends AbstractSource {

    public final long key;

    public final int priority;

    public Function1 callback;

    public ProcessingTask(long key, int priority) {
        super();
        this.key = key;
        this.priority = priority;
        callback = DefaultCallback.INSTANCE;
    }

    @Override
    public final Function1 getCallback() {
        return callback;
    }

    @Override
    public final void setCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final long getTimeoutMillis() {
        return 73493L;
    }
}
