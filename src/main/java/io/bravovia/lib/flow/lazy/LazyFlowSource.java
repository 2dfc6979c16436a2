package io.bravovia.lib.flow.lazy;

import io.bravovia.lib.cache.model.Descriptor;
import io.bravovia.lib.config.EmptyVmAction;
import io.bravovia.lib.transform.base.AbstractSource;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a descriptor and factory. The transform is EmptyVmAction until setCallback replaces it.
 */
public final class LazyFlowSource extends AbstractSource {

    public final Descriptor source;
    public final Function1 factory;
    public Function1 transform;

    public LazyFlowSource(Descriptor descriptor, Function1 factory) {
        super();
        this.source = descriptor;
        this.factory = factory;
        // Until setCallback runs, getCallback returns EmptyVmAction rather than null.
        this.transform = EmptyVmAction.INSTANCE;
    }

    @Override
    public final void setCallback(Function1 callback) {
        transform = callback;
    }

    @Override
    public final Function1 getCallback() {
        return transform;
    }

    @Override
    public final long getTimeoutMillis() {
        // The timeout is fixed and does not depend on the descriptor or factory.
        return 64487L;
    }

}
