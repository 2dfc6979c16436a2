/*
 * Single-method contract that HiltDialogFragment2 casts its component to when injecting a
 * StopDialog.
 */
package com.welviria.public_transport.dialog;

public interface DialogInjector {
    void inject(StopDialog stopDialog);
}
