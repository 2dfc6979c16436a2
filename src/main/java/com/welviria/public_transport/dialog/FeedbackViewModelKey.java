/*
 * Returns the fully qualified FeedbackDialogViewModel class name as a string key.
 */
package com.welviria.public_transport.dialog;

public abstract class FeedbackViewModelKey {
    public static String getKey() {
        return "com.welviria.public_transport.dialog.FeedbackDialogViewModel";
    }
}
