/*
 * Bottom sheet shown when the service is blocked, offering to share an explanatory message or to
 * close. The share text is built from two string resources and a fixed trailing line, then passed
 * to ActivityUtils.shareText with the host activity.
 */
package com.welviria.public_transport.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welviria.public_transport.R
import com.welviria.public_transport.databinding.ServiceBlockedDialogBinding
import com.welviria.public_transport.utils.ktx.ActivityUtils

class ServiceBlockedDialog : ViewBindingBottomSheetDialogFragment<ServiceBlockedDialogBinding>() {

    companion object {
        fun newInstance() = ServiceBlockedDialog()

        @JvmField
        val TAG: String = ServiceBlockedDialog::class.java.simpleName
    }

    private fun showServiceBlockedMessage() {
        // trimIndent strips the common leading whitespace of the raw string, so the title,
        // description and last line start at column zero, separated by blank lines.
        val blockMessage = """
               ${getString(R.string.service_blocked_title)}
               
               ${getString(R.string.service_blocked_description)}
               
               https://goo.gl/U6aHgm
               """.trimIndent()
        // Nothing is shared if the fragment is detached and activity is null.
        activity?.let { ActivityUtils.shareText(it, blockMessage) }
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            shareButton.setOnClickListener { showServiceBlockedMessage() }
            closeButton.setOnClickListener { dismissDialog() }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ServiceBlockedDialogBinding.inflate(inflater, container, false)
}
