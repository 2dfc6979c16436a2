/*
 * Single-method contract for passing an InfoDialog to a component's inject method.
 */
package com.welviria.public_transport.dialog;

public interface StopDialogInjector {
    void inject(InfoDialog infoDialog);
}
