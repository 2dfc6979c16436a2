/*
 * Tag that carries an int code and a list, and also serves as a DelayedTask whose callback can be
 * swapped after construction.
 */
package io.bravovia.lib.session;

import io.bravovia.lib.core.factory.DelayedTask;
import io.bravovia.lib.scope.tag.Tag;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SessionConfig implements Tag, DelayedTask {

    public final int code;

    public final List items;

    public Function1 callback;

    public SessionConfig(int i, List list) {
        this.code = i;
        this.items = list;
        // Starts with DefaultConfigCallback, so getCallback has a function before any setCallback
        // call.
        this.callback = DefaultConfigCallback.INSTANCE;
    }

    @Override // io.bravovia.lib.core.factory.DelayedTask
    public Function1 getCallback() {
        return this.callback;
    }

    @Override // io.bravovia.lib.core.factory.DelayedTask
    public void setCallback(Function1 lVar) {
        this.callback = lVar;
    }

    @Override // io.bravovia.lib.core.factory.DelayedTask
    public long getTimeoutMillis() {
        // Fixed timeout returned on every call, independent of code and items.
        return 72992L;
    }
}
