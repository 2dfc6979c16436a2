/*
 * Provider entry that returns the RateAppDialogViewModel key, which Dagger checks against null.
 */
package com.welviria.public_transport.dialog;

import javax.inject.Provider;

public abstract class RateAppViewModelKey_Factory implements Provider<String> {
    public static String getKey() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(RateAppViewModelKey.getKey());
    }
}
