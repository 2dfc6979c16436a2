/*
 * Gives views the activity-scoped VehicleInfoViewModel, so views from one activity share one
 * instance. The activity comes from unwrapping one ContextWrapper layer, and viewModel reads it
 * during construction, so a wrong context fails immediately.
 */
package com.welviria.public_transport.view

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

class VehicleInfoProvider(val context: Context) {
    // The provided context is expected to wrap the hosting activity
    val activity: FragmentActivity by lazy {
        try {
            (context as ContextWrapper).baseContext as FragmentActivity
        } catch (exc: ClassCastException) {
            throw ClassCastException("Please ensure that the provided Context is a valid FragmentActivity")
        }
    }

    var viewModel: VehicleInfoViewModel = ViewModelProvider(activity).get(VehicleInfoViewModel::class.java)
}
