package io.bravovia.lib.runtime.filters;

import io.bravovia.lib.cache.ThrowableMatcher;

/**
 * Matches no throwable; the argument is never read.
 */
public final class PassThroughFilter implements ThrowableMatcher {
    @Override
    public final boolean matches(Throwable throwable) {
        return false;
    }
}
