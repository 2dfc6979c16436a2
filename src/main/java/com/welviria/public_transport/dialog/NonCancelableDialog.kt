/*
 * Shows a loader layout in a dialog with no title bar and a transparent window. Back presses and
 * outside touches cannot close it, so the caller must dismiss it.
 */
package com.welviria.public_transport.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.welviria.public_transport.databinding.DialogLoaderBinding

class NonCancelableDialog : ViewBindingDialogFragment<DialogLoaderBinding>() {

    companion object FACTORY {

        private val TAG = NonCancelableDialog::class.java.simpleName

        val tag: String
            get() = TAG

        fun newInstance() = NonCancelableDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestWindowFeature only takes effect before the dialog's content is set, so the window
        // is adjusted before the view is returned.
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Turning this off blocks both back-press and outside-touch dismissal for the fragment's
        // dialog.
        isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogLoaderBinding? {
        return DialogLoaderBinding.inflate(inflater, container, false)
    }
}
