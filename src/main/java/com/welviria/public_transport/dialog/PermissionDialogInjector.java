/*
 * Single-method contract for passing a PermissionDialog to a component's inject method.
 */
package com.welviria.public_transport.dialog;

public interface PermissionDialogInjector {
    void inject(PermissionDialog permissionDialog);
}
