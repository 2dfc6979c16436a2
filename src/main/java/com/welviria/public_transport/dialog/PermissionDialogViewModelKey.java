/*
 * Supplies the fully qualified PermissionDialogViewModel class name as a constant string key.
 */
package com.welviria.public_transport.dialog;

public abstract class PermissionDialogViewModelKey {
    public static String key() {
        return "com.welviria.public_transport.dialog.PermissionDialogViewModel";
    }
}
