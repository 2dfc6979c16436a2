/*
 * Exposes one shared value that ValueInitializer builds on the first read of lazyValue and then
 * reuses.
 */
package io.bravovia.lib.flow.lazy2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolders {
	public static final Lazy lazyValue = LazyKt.lazy(ValueInitializer.INSTANCE);

	static {
		LazyKt.lazy(ProviderInitializer.INSTANCE);
	}
}
