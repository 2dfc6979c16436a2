/*
 * ViewModel for the rate-app dialog; it adds nothing to BaseViewModel.
 */
package com.welviria.public_transport.dialog;

import com.welviria.public_transport.viewmodel.BaseViewModel;

public final class RateAppDialogViewModel extends BaseViewModel {
}
