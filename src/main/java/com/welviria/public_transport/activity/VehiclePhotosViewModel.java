package com.welviria.public_transport.activity;

import com.welviria.public_transport.viewmodel.BaseViewModel;

/**
 * Adds nothing to BaseViewModel; all behaviour is inherited from it.
 */
public final class VehiclePhotosViewModel extends BaseViewModel {
}
