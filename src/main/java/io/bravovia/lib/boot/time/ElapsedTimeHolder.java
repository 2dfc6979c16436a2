/*
 * Holds one process-wide boot offset, computed once on the first getValue call.
 */
package io.bravovia.lib.boot.time;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ElapsedTimeHolder {
    public static final Lazy bootOffset = LazyKt.lazy(BootTimeOffset.INSTANCE);
}
