/*
 * Holds one shared Lazy whose value LazyValueInitializer computes on first access.
 */
package io.bravovia.lib.result.types.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    public static final Lazy lazyValue = LazyKt.lazy(LazyValueInitializer.INSTANCE);
}
