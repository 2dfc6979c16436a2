package io.bravovia.lib.runtime.filters.policy;

import io.bravovia.lib.cache.ThrowableMatcher;

/**
 * Matches every throwable; the argument is never read.
 */
public final class AlwaysRetryFilter implements ThrowableMatcher {
    @Override
    public final boolean matches(Throwable throwable) {
        return true;
    }
}
