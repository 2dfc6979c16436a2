/*
 * Injection contract that HiltDialogFragmentWithInjector uses to inject a RateAppDialog.
 */
package com.welviria.public_transport.dialog;

public interface RateAppDialogInjector {
    void inject(RateAppDialog rateAppDialog);
}
