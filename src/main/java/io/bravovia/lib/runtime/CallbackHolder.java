/*
 * Pairs a Context and a name with a replaceable callback, acting as both a Tag and a DelayedTask;
 * the callback starts as DefaultCallback.INSTANCE until setCallback swaps it.
 */
package io.bravovia.lib.runtime;

import android.content.Context;

import io.bravovia.lib.core.factory.DelayedTask;
import io.bravovia.lib.scope.tag.Tag;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder implements Tag, DelayedTask {
    public final Context context;
    public final String name;
    public Function1<Object, kotlin.Unit> callback;

    @Override
    public final long getTimeoutMillis() {
        // Fixed timeout, the same for every instance whatever its context or name.
        return 74743;
    }

    @Override
    public final void setCallback(Function1 callback) {
        this.callback = callback;
    }

    public CallbackHolder(Context context, String name) {
        this.context = context;
        this.name = name;
        this.callback = DefaultCallback.INSTANCE;
    }

    @Override
    public final Function1 getCallback() {
        return this.callback;
    }
}
