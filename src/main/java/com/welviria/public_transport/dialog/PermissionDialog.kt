/*
 * Shows a dialog that asks for location permissions through the hosting activity and reports the
 * outcome to a listener. The allow button hands LocationPermission.PERMISSIONS to the activity's
 * requestPermissions, but only when the host is a BaseAppCompatActivity. Each outcome dismisses
 * the dialog: a grant calls onGranted, while a refusal or the deny button both go through
 * onDenied.
 */
package com.welviria.public_transport.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welviria.public_transport.activity.BaseAppCompatActivity
import com.welviria.public_transport.databinding.DialogPermissionBinding
import com.welviria.public_transport.utils.LocationPermission

class PermissionDialog :
    HiltDialogFragmentWithComponent<DialogPermissionBinding>() {

    /**
     * Assigned by the caller after newInstance; while it is null, results only show as the dialog
     * closing.
     */
    var listener: PermissionDialogListener? = null

    private val viewModelLazy: PermissionDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Makes the window behind the inflated layout transparent, so only the layout's own
        // background is drawn.
        dialog?.window
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): DialogPermissionBinding {
        return DialogPermissionBinding.inflate(inflater, container, false)
    }

    /**
     * Runs after super.onViewCreated, so the views are inflated by then; the safe call attaches
     * nothing if binding is null.
     */
    private fun setupClickListeners() = binding?.apply {
        allowButton.setOnClickListener { requestPermissions() }
        denyButton.setOnClickListener { onDenied() }
    }

    private fun onDenied() {
        listener?.onDenied()
        // Dismisses even after the host has saved its state, for example when a permission result
        // arrives late, instead of throwing IllegalStateException.
        dismissAllowingStateLoss()
    }

    private fun requestPermissions() {
        val act = activity
        if (act is BaseAppCompatActivity<*>) {
            // A refusal reuses onDenied, so the listener and the dismissal behave the same as when
            // the deny button is pressed.
            act.requestPermissions(
                LocationPermission.PERMISSIONS,
                ifGranted = {
                    listener?.onGranted()
                    dismissAllowingStateLoss()
                },
                onDenied = { onDenied() })
        }
    }

    companion object {

        @JvmField
        val TAG: String = PermissionDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(): PermissionDialog = PermissionDialog()
    }

    interface PermissionDialogListener {
        fun onGranted()
        fun onDenied()
    }
}
