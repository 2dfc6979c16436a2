/*
 * Returns the MoreViewModel key after Dagger's provides-null check, which fails only on null; the
 * literal never is.
 */
package com.welviria.public_transport.fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class MoreViewModelKeyProvider implements Provider<String> {
    public static String key() {
        return (String) Preconditions.checkNotNullFromProvides(MoreViewModelKey.key());
    }
}
