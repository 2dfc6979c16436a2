/*
 * Menu screen whose buttons all share one click handler. The handler picks an action by view id,
 * such as opening an activity, a share sheet, a dialog or a URL. It then reports an analytics
 * event under the "more" screen name. A LiveData from MoreViewModel holding a List<News> controls
 * whether the fresh-news label is visible, and it is observed for the view lifecycle. Listeners
 * are bound again in each onViewCreated because each new view brings a new binding.
 */
package com.welviria.public_transport.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.welviria.public_transport.R
import com.welviria.public_transport.activity.AboutActivity
import com.welviria.public_transport.activity.NewsActivity
import com.welviria.public_transport.activity.OnBoardingActivity
import com.welviria.public_transport.activity.SettingsActivity
import com.welviria.public_transport.activity.TeamActivity
import com.welviria.public_transport.activity.VehiclePhotosActivity
import com.welviria.public_transport.databinding.FragmentMoreBinding
import com.welviria.public_transport.dialog.FeedbackDialog
import com.welviria.public_transport.dialog.RateAppDialog
import com.welviria.public_transport.model.News
import com.welviria.public_transport.utils.ktx.ActivityUtils

class MoreFragment : HiltMapFragment<FragmentMoreBinding>() {

    private val viewModel: MoreViewModel by viewModels()

    /**
     * With a null binding no listeners are set; the returned binding is not used by the caller.
     */
    private fun bindClickListeners() = binding?.apply {
        aboutButton.setOnClickListener { handleMenuClick(it) }
        onboardingButton.setOnClickListener { handleMenuClick(it) }
        newsButton.setOnClickListener { handleMenuClick(it) }
        photosButton.setOnClickListener { handleMenuClick(it) }
        settingsButton.setOnClickListener { handleMenuClick(it) }
        shareButton.setOnClickListener { handleMenuClick(it) }
        feedbackButton.setOnClickListener { handleMenuClick(it) }
        termsButton.setOnClickListener { handleMenuClick(it) }
        teamButton.setOnClickListener { handleMenuClick(it) }
    }

    /**
     * Hides the label for an empty list and shows it otherwise: an empty list sets isGone to true,
     * and a single item sets it to false.
     */
    private fun onFreshNewsChanged(it: List<News>) {
        binding?.freshNewsTextView?.isGone = it.isEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // The observer is tied to viewLifecycleOwner, so it is removed with the view and each
        // onViewCreated registers exactly one.
        viewModel.locationLiveData.observe(viewLifecycleOwner, ::onFreshNewsChanged)
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = FragmentMoreBinding.inflate(inflater, container, false)

    private fun handleMenuClick(view: View) {
        // Each branch first performs its action and then yields the event name as the value of the
        // when expression.
        val event = when (view.id) {
            R.id.about_button -> {
                startActivity(
                        Intent(activity, AboutActivity::class.java)
                )
                "about_click"
            }
            R.id.onboarding_button -> {
                startActivity(
                        Intent(activity, OnBoardingActivity::class.java)
                )
                "onboarding_click"
            }
            R.id.news_button -> {
                startActivity(
                        Intent(activity, NewsActivity::class.java)
                )
                "news_click"
            }
            R.id.photos_button -> {
                startActivity(
                        Intent(context, VehiclePhotosActivity::class.java)
                )
                "photos_click"
            }
            R.id.settings_button -> {
                startActivity(
                        Intent(activity, SettingsActivity::class.java)
                )
                "settings_click"
            }
            R.id.share_button -> {
                // The link is read from Firebase Remote Config under the key app_short_link and
                // appended on a new line after the app description.
                val url = Firebase.remoteConfig.getString("app_short_link")
                val message = "${getString(R.string.app_description)}\n$url"
                // Sharing is skipped while the fragment has no activity, but share_click is still
                // returned and tracked.
                activity?.let { activity -> ActivityUtils.share(activity, message) }
                "share_click"
            }
            R.id.feedback_button -> {
                // Shown through childFragmentManager so the dialog belongs to this fragment rather
                // than to the activity.
                FeedbackDialog
                        .newInstance()
                        .show(childFragmentManager, FeedbackDialog.TAG)
                "feedback_click"
            }
            R.id.terms_button -> {
                // The URL opens only while an activity is attached; the event name is returned
                // regardless.
                activity?.let { activity ->
                    ActivityUtils.openUrl(activity, "https://city-transit.example/terms.html")
                }
                "privacy_click"
            }
            R.id.team_button -> {
                startActivity(
                    Intent(activity, TeamActivity::class.java)
                )
                "team_click"
            }
            else -> ""
        }
        // Tracking happens after the when, so it runs for every click, including clicks whose
        // action was skipped because the fragment was detached.
        viewModel.trackEvent("more", event)
    }

    companion object {
        fun newInstance(): MoreFragment = MoreFragment()
    }
}
