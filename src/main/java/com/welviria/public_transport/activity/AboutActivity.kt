/*
 * Runs the About screen: it shows the version text and an about text whose email addresses become
 * clickable, and it wires the rate, share and social buttons. Each user action opens its target
 * through ActivityUtils, with the share link and social URLs read from Firebase Remote Config, and
 * then logs a named event through AboutViewModel. The view model also logs "shown" once when the
 * screen is created.
 */
package com.welviria.public_transport.activity

import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.welviria.public_transport.R
import com.welviria.public_transport.databinding.ActivityAboutBinding
import com.welviria.public_transport.utils.ktx.ActivityUtils
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class AboutActivity : AboutActivityHiltBase() {

    private val viewModel: AboutViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater) = ActivityAboutBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        viewModel.logEvent("shown")
    }

    private fun setupViews() {
        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh)

        binding.versionTextView.text = viewModel.getVersionText(this)

        binding.aboutTextView.movementMethod = BetterLinkMovementMethod.newInstance()
        // Linkify turns only email addresses into links, and the listener routes their clicks
        // through onEmailLinkClicked.
        BetterLinkMovementMethod.linkify(
            Linkify.EMAIL_ADDRESSES, binding.aboutTextView
        ).setOnLinkClickListener { _, str -> onEmailLinkClicked(str) }

        binding.rateButton.setOnClickListener(this::onStoreClicked)
        binding.shareButton.setOnClickListener(this::onShareClicked)
        binding.facebookButton.setOnClickListener(this::onFacebookClicked)
        binding.instagramButton.setOnClickListener(this::onInstagramClicked)
        binding.telegramButton.setOnClickListener(this::onTelegramClicked)
    }

    private fun onRefresh() = refreshContent()

    /**
     * Returning false tells the movement method the click was not handled, so it falls back to its
     * default link action; apply only adds the logging side effect.
     */
    private fun onEmailLinkClicked(str: String) = false
        .apply { viewModel.logEvent("email_click", bundleOf("link" to str)) }

    private fun onStoreClicked(view: View) = openStore(view)
    private fun onShareClicked(view: View) = shareApp(view)
    private fun onFacebookClicked(view: View) = openFacebook(view)
    private fun onInstagramClicked(view: View) = openInstagram(view)
    private fun onTelegramClicked(view: View) = openTelegram(view)

    /**
     * A pull stops the spinner at once and disables further pulls, so the logo animation plays a
     * single time per activity instance.
     */
    private fun refreshContent() = binding.run {
        swipeRefreshLayout.isRefreshing = false
        swipeRefreshLayout.isEnabled = false
        transportImageView.startAnimation(AnimationUtils.loadAnimation(this@AboutActivity, R.anim.tram_logo))
        viewModel.logEvent("refresh_click")
    }

    private fun openStore(view: View) {
        ActivityUtils.openStore(this, "com.welviria.public_transport")
        viewModel.logEvent("store_click")
    }

    private fun shareApp(view: View) {
        // The shared text is the app description, a newline, then the short link from the
        // currently active remote config values.
        ActivityUtils.shareText(
            this, getString(R.string.app_description) + "\n" + Firebase.remoteConfig.getString("app_short_link")
        )
        viewModel.logEvent("share_click")
    }

    private fun openFacebook(view: View) {
        ActivityUtils.openUrl(this, Firebase.remoteConfig.getString("facebook_url"))
        viewModel.logEvent("facebook_click")
    }

    private fun openInstagram(view: View) {
        ActivityUtils.openUrl(this, Firebase.remoteConfig.getString("instagram_url"))
        viewModel.logEvent("instagram_click")
    }

    private fun openTelegram(view: View) {
        ActivityUtils.openUrl(this, Firebase.remoteConfig.getString("telegram_url"))
        viewModel.logEvent("telegram_click")
    }

}
