/*
 * Groups seven lazily computed values. Each is created from its provider object on the first
 * getValue call and then cached. Because the fields are not static, each LazyProviders instance
 * computes its own copies.
 */
package io.bravovia.lib.storage2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyProviders {

    public final Lazy errorValue = LazyKt.lazy(ErrorValueProvider.INSTANCE);
    public final Lazy executionPathValue = LazyKt.lazy(ExecutionPathValueProvider.INSTANCE);
    public final Lazy extraValue = LazyKt.lazy(ExtraValueProvider.INSTANCE);
    public final Lazy failedValue = LazyKt.lazy(FailedSupplier.INSTANCE);
    public final Lazy extrasValue = LazyKt.lazy(ExtrasSupplier.INSTANCE);
    public final Lazy featureValue = LazyKt.lazy(FeatureSupplier.INSTANCE);
    public final Lazy fallbackValue = LazyKt.lazy(FallbackSupplier.INSTANCE);
}
