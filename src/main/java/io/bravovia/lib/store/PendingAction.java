/*
 * Holds a Descriptor source, a timestamp, and a callback that starts as DefaultCallback.INSTANCE;
 * getTimeoutMillis returns a fixed 68122.
 */
package io.bravovia.lib.store;

import io.bravovia.lib.cache.model.Descriptor;
import io.bravovia.lib.runtime.DefaultCallback;
import io.bravovia.lib.transform.base.AbstractSource;

import kotlin.jvm.functions.Function1;

public final class PendingAction extends AbstractSource {
	public final Descriptor source;
	/**
	 * Not final: setCallback replaces it, and getCallback returns the latest value set.
	 */
	public Function1 callback;
	public final long timestamp;

	public PendingAction(final Descriptor source,
						 final long SignalValue) {
		super();
		this.source = source;
		this.timestamp = SignalValue;
		this.callback = DefaultCallback.INSTANCE;
	}

	@Override
	public long getTimeoutMillis() {
		return 68122L;
	}

	@Override
	public void setCallback(final Function1 callback) {
		this.callback = callback;
	}

	@Override
	public Function1 getCallback() {
		return this.callback;
	}
}
