/*
 * Returns the StopViewModel key after Dagger's provides-null check, which fails only on null; the
 * literal never is.
 */
package com.welviria.public_transport.dialog;

import javax.inject.Provider;

public abstract class StopViewModelKeyProvider implements Provider<String> {
    public static String key() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(StopViewModelKey.key());
    }
}
