package io.bravovia.lib.runtime;

import io.bravovia.lib.cache.ThrowableMatcher;

/**
 * ThrowableMatcher that rejects every throwable: matches always returns false.
 */
public final class NoRetryPolicy implements ThrowableMatcher {
    @Override
    public final boolean matches(Throwable throwable) {
        return false;
    }
}
