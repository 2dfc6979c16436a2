/*
 * Shows a dismissible card with an image, a title and a description on a transparent window.
 * newInstance packs the four values into the fragment arguments, and once the view exists
 * bindContent reads them back under the same keys and wires the close button.
 */
package com.welviria.public_transport.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import com.welviria.public_transport.databinding.DialogInfoBinding

class InfoDialog : HiltDialogFragment<DialogInfoBinding>() {

    companion object FACTORY {

        private val TAG = InfoDialog::class.java.simpleName

        val tag: String
            get() = TAG

        /**
         * The gravity defaults to Gravity.START and is applied to both the title and the
         * description, so they are always aligned the same way.
         */
        fun newInstance(
            @DrawableRes image: Int,
            title: CharSequence,
            description: CharSequence,
            gravity: Int = Gravity.START,
        ) = InfoDialog().apply {
            // These keys must match the ones read in bindContent. With a mismatched key, getInt
            // returns 0 and getCharSequence returns null. Keeping the values in arguments lets the
            // framework restore them when the fragment is recreated.
            arguments = bundleOf(
                "image" to image,
                "title" to title,
                "description" to description,
                "gravity" to gravity
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // The window is null until the dialog exists, and in that case the call is skipped.
            // Clearing the window background leaves only the inflated layout visible, without the
            // default dialog frame.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    /**
     * Nothing is bound when binding is null. When only the arguments are null, the texts and image
     * keep their layout defaults, but the close button is still wired.
     */
    private fun bindContent() = binding?.apply {
        arguments?.apply {
            imageView.setImageResource(getInt("image"))
            titleTextView.text = getCharSequence("title")
            titleTextView.gravity = getInt("gravity")
            descriptionTextView.text = getCharSequence("description")
            descriptionTextView.gravity = getInt("gravity")
        }
        closeButton.setOnClickListener { dismissDialog() }
    }

    private fun dismissDialog() {
        // dismissAllowingStateLoss lets the button close the dialog even after state has been
        // saved, where a plain dismiss would throw on commit.
        dismissAllowingStateLoss()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogInfoBinding? {
        return DialogInfoBinding.inflate(inflater, container, false)
    }
}
