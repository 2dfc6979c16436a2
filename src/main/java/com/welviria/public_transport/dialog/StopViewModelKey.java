/*
 * Supplies the fully qualified StopViewModel class name as a constant string key.
 */
package com.welviria.public_transport.dialog;

public abstract class StopViewModelKey {
    public static String key() {
        return "com.welviria.public_transport.dialog.StopViewModel";
    }
}
