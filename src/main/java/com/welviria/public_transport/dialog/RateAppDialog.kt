/*
 * Asks the user to rate the app, offering close, feedback or the Play in-app review. Close and
 * feedback both reset RateHelper's launch counter, while a successfully prepared review marks the
 * app as rated. The review runs in two asynchronous steps: requestReviewFlow yields a ReviewInfo
 * that launchReviewFlow then uses, and if the first step fails the user is sent to FeedbackDialog
 * instead.
 */
package com.welviria.public_transport.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.welviria.public_transport.databinding.RateAppDialogBinding
import com.welviria.public_transport.helper.RateHelper

class RateAppDialog : HiltDialogFragmentWithInjector<RateAppDialogBinding>() {

    companion object {
        fun newInstance() = RateAppDialog()

        val TAG: String = RateAppDialog::class.java.simpleName
    }

    private val viewModel: RateAppDialogViewModel by viewModels()
    /**
     * Lazy, so requireContext runs on the first review request, when the fragment is attached.
     */
    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(requireContext()) }

    private fun onCloseClicked() {
        viewModel.trackEvent("rate_dialog", "close_click")
        RateHelper.resetLaunchCounter()
        dismissAllowingStateLoss()
    }

    private fun setupListeners(): RateAppDialogBinding? {
        return binding?.apply {
            closeButton.setOnClickListener { onCloseClicked() }
            questionsButton.setOnClickListener { openFeedback() }
            likeButton.setOnClickListener { requestReview() }
        }
    }

    private fun openFeedback() {
        viewModel.trackEvent("rate_dialog", "have_questions_click")
        RateHelper.resetLaunchCounter()
        activity?.let {
            // Shown on the activity's fragment manager, so it stays up after this dialog dismisses
            // itself.
            FeedbackDialog.newInstance().show(it.supportFragmentManager, FeedbackDialog.TAG)
        }
        dismissAllowingStateLoss()
    }

    private fun requestReview() {
        val event = "rate_app_click"
        viewModel.trackEvent("rate_dialog", event)
        reviewManager.requestReviewFlow().addOnCompleteListener(::onReviewFlowReady)
    }

    private fun onReviewFlowReady(request: Task<*>) {
        if (request.isSuccessful) {
            // Marked as rated once the request succeeds and before the activity check, so this
            // holds even if no review flow is launched.
            RateHelper.markAsRated()
            var activity = activity ?: return
            reviewManager.launchReviewFlow(activity, request.result as ReviewInfo)
                .addOnCompleteListener(::onReviewFlowComplete)
            // The dialog is dismissed without waiting for the review flow to complete.
            dismissAllowingStateLoss()
        } else {
            openFeedback()
        }
    }

    private fun onReviewFlowComplete(result: Task<*>) {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        viewModel.trackEvent("rate_dialog", "shown")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = RateAppDialogBinding.inflate(inflater, container, false)

}
