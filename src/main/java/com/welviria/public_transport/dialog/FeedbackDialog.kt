/*
 * Bottom-sheet form that validates an email and feedback text and passes them to
 * FeedbackDialogViewModel for submission. After the view is created, click listeners and LiveData
 * observers are attached; the current user's email prefills the email field, and the submission
 * result toggles the buttons and progress bar. Success closes the sheet through the same path as
 * the dismiss button, and an error message goes to notifyActivity.
 */
package com.welviria.public_transport.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.firebase.auth.FirebaseUser
import com.welviria.public_transport.R
import com.welviria.public_transport.databinding.DialogFeedbackBinding
import com.welviria.public_transport.model.SuccessResponse
import com.welviria.public_transport.network.ResultObserver
import com.welviria.public_transport.utils.ktx.isEmail

class FeedbackDialog : HiltBottomSheetDialogFragment<DialogFeedbackBinding>() {

    companion object {
        fun newInstance() = FeedbackDialog()

        @JvmField
        val TAG: String = FeedbackDialog::class.java.simpleName
    }

    private val viewModel: FeedbackDialogViewModel by viewModels()

    private fun onCloseClicked() {
        viewModel.trackEvent("feedback_dialog", "close_click")
        dismissAllowingStateLoss()
    }

    private fun onSendClicked() {
        var email = binding?.emailEditText?.text?.trim().toString()
        if (!email.isEmail()) {
            binding?.emailEditText?.error = getString(R.string.error_email)
            binding?.emailEditText?.requestFocus()
            return
        }

        var message = binding?.feedbackEditText?.text?.trim().toString()
        if (message.isBlank()) {
            binding?.feedbackEditText?.error = getString(R.string.error_text_empty)
            binding?.feedbackEditText?.requestFocus()
            return
        }

        viewModel.trackEvent("feedback_dialog", "send_click")
        // Rating is fixed at 0, as this form collects no rating.
        viewModel.submitFeedback(
            rating = 0,
            email = email,
            feedback = message
        )
    }

    private fun observeViewModel() {
        with(viewModel) {

            // Each emission overwrites the email field, and a null user or one without an email
            // clears it.
            currentUser.observe(this@FeedbackDialog) { user ->
                showUserEmail(user)
            }
            feedbackResult.observe(this@FeedbackDialog, object : ResultObserver<SuccessResponse>() {

                override fun onLoading() {
                    binding?.apply {
                        // INVISIBLE keeps the buttons' space, so the sheet height stays steady
                        // while the progress bar shows.
                        buttonsLayout.visibility = View.INVISIBLE
                        progressBar.visibility = View.VISIBLE
                    }
                }

                override fun onFinish() {
                    binding?.apply {
                        buttonsLayout.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                    }
                }

                override fun onSuccess(result: SuccessResponse) {
                    // Reusing onCloseClicked also records a close_click event before dismissing.
                    onCloseClicked()
                }

                override fun onError(message: String) {
                    notifyActivity(message)
                }
            })
        }
    }

    /**
     * Returns null and sets no listeners when the view is not bound.
     */
    private fun bindClickListeners(): DialogFeedbackBinding? {
        return binding?.apply {
            laterButton.setOnClickListener { onCloseClicked() }
            sendButton.setOnClickListener { onSendClicked() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeViewModel()
        viewModel.trackEvent("feedback_dialog", "shown")
    }

    private fun showUserEmail(user: FirebaseUser?) {
        binding?.emailEditText?.setText(user?.email)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogFeedbackBinding.inflate(inflater, container, false)
}
