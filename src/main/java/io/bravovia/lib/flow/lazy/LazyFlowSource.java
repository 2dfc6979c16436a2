package io.bravovia.lib.flow.lazy;

import io.bravovia.lib.cache.model.Descriptor;
import io.bravovia.lib.transform.base.AbstractSource;

import kotlin.jvm.functions.l;

/**
 * Wraps a descriptor and factory. The transform is NoOpAction until setTransform replaces it.
 */
public final class LazyFlowSource extends AbstractSource {

    public final Descriptor source;
    public final l factory;
    public l transform;

    public LazyFlowSource(Descriptor descriptor, l factory) {
        super(null);
        this.source = descriptor;
        this.factory = factory;
        // Until setTransform runs, getCallback returns NoOpAction rather than null.
        this.transform = NoOpAction.INSTANCE;
    }

    @Override
    public final void setTransform(l callback) {
        transform = callback;
    }

    @Override
    public final l getCallback() {
        return transform;
    }

    @Override
    public final long getTimeoutMillis() {
        // The timeout is fixed and does not depend on the descriptor or factory.
        return 64487L;
    }

}
