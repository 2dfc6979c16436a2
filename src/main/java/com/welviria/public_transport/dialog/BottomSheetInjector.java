/*
 * Injection contract that HiltBottomSheetDialogFragment casts its component to in order to inject
 * a FeedbackDialog.
 */
package com.welviria.public_transport.dialog;

public interface BottomSheetInjector {
    void inject(FeedbackDialog feedbackDialog);
}
