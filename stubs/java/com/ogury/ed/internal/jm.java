// Stand-in for the failure wrapper of Ogury's shaded Kotlin runtime (the Ogury SDK is not served
// here), as called by com.ogury.ed.internal.ll.
package com.ogury.ed.internal;

public final class jm {
    private jm() {}

    /** Wraps the throwable as a failed kotlin.Result value. */
    public static Object a(Throwable throwable) {
        return kotlin.ResultKt.createFailure(throwable);
    }
}
