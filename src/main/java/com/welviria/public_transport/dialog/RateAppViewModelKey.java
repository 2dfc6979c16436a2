/*
 * Returns the fully qualified RateAppDialogViewModel class name as a string key.
 */
package com.welviria.public_transport.dialog;

public abstract class RateAppViewModelKey {
    public static String getKey() {
        return "com.welviria.public_transport.dialog.RateAppDialogViewModel";
    }
}
