package io.bravovia.lib.store;

import io.bravovia.lib.cache.model.local.source.Depository;
import io.bravovia.lib.transform.base.AbstractSource;

import kotlin.jvm.functions.l;

/**
 * source and timestamp are fixed at construction; only callback can change.
 */
public final class PendingAction extends AbstractSource {
	public final Depository source;
	public l callback;
	public final long timestamp;

	public PendingAction(final Depository source,
						 final long SignalValue) {
		super(null);
		this.source = source;
		this.timestamp = SignalValue;
		// Starts as the no-op instance, so getCallback returns non-null until setCallback replaces
		// it.
		this.callback = NoOpCallback.INSTANCE;
	}

	@Override
	public long getTimeoutMillis() {
		// The same for every instance, whatever the timestamp.
		return 68122L;
	}

	@Override
	public void setCallback(final l callback) {
		this.callback = callback;
	}

	@Override
	public l getCallback() {
		return this.callback;
	}
}
