/*
 * Runs the app's startup sequence as a chain of callbacks: the consent prompt, then a Google Play
 * services check, then an in-app update check, then a Remote Config fetch, and finally the view
 * model's initial data load. Each step's listener starts the next step, and several failure paths
 * skip ahead instead of stopping. onActivityResult receives the results of the onboarding screen,
 * the Play services dialog and the update flow, and checkGooglePlayServices also calls it
 * directly. When the status arrives, navigation waits until the splash has been visible for at
 * least one second, measured from startTimeMillis, then opens onboarding or the main screen.
 */
package com.welviria.public_transport.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ogury.cm.OguryChoiceManager
import com.ogury.cm.OguryConsentListener
import com.ogury.core.OguryError
import com.welviria.public_transport.R
import com.welviria.public_transport.databinding.ActivitySplashBinding
import com.welviria.public_transport.helper.Prefs
import com.welviria.public_transport.network.ResultObserver
import io.bravovia.Bravovia
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class SplashActivity : SplashActivityHiltBase<ActivitySplashBinding>() {

    private val viewModel by viewModels<SplashViewModel>()

    /**
     * Set in onCreate from elapsedRealtime, a monotonic clock that wall-clock changes do not
     * shift, so the time scheduleNavigation measures cannot go negative.
     */
    private var startTimeMillis: Long = 0

    override fun inflateBinding(inflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place before any view is created.
        setTheme(R.style.SplashTheme)
        super.onCreate(savedInstanceState)
        startTimeMillis = SystemClock.elapsedRealtime()
        bindLogo()
        observeViewModel()
        // This starts the startup chain; the data load runs only at its end, inside
        // fetchRemoteConfig.
        askConsent()
        viewModel.trackEvent(SPLASH, "shown")
    }

    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_ONBOARDING -> {
                if (resultCode == RESULT_OK) {
                    // The flag is stored only when onboarding returns RESULT_OK. Any other result
                    // still opens the main screen, and onboarding is shown again on the next
                    // launch.
                    Prefs.putBoolean(KEY_ONBOARDING_SHOWN, true)
                }
                openMainActivity()
            }

            REQUEST_CODE_GOOGLE_SERVICES -> {
                if (resultCode == RESULT_OK) {
                    checkForAppUpdate()
                } else {
                    // The chain stops on this branch: no update check and no data load follow.
                    showMessageDialog(
                        title = getString(R.string.common_google_play_services_install_title),
                        message = getString(
                            R.string.common_google_play_services_unsupported_text,
                            getString(R.string.app_name)
                        )
                    )
                }
            }

            REQUEST_CODE_UPDATE -> {
                // When the update flow does not return RESULT_OK, the dialog's callback continues
                // with fetchRemoteConfig; when it does return RESULT_OK, this branch calls nothing
                // further.
                if (resultCode != RESULT_OK) {
                    showDialog(getString(R.string.error), getString(R.string.error_default), ::fetchRemoteConfig)
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun bindLogo() {
        with(binding) {
            tramLogoImageView.setImageResource(viewModel.getSplashIcon())
            tramLogoImageView.startAnimation(AnimationUtils.loadAnimation(this@SplashActivity, R.anim.tram_logo))
        }
    }

    private fun observeViewModel() {
        viewModel.statusData.observe(this, object : ResultObserver<Unit>() {
            override fun onError(message: String) {
                // Without a saved token the app cannot continue, so offer a retry
                if (!viewModel.hasSavedToken()) {
                    showRetryDialog(getString(R.string.error), message, viewModel::loadInitialData, ::closeSplash)
                } else {
                    // With a saved token the error is not blocking, and navigation goes ahead as
                    // if the load had succeeded.
                    scheduleNavigation()
                }
            }

            override fun onSuccess(value: Unit) {
                scheduleNavigation()
            }
        })
        viewModel.progressData.observe(this) { text ->
            binding.progressTextView.text = text
        }
    }

    private fun scheduleNavigation() {
        val elapsedTime = SystemClock.elapsedRealtime() - startTimeMillis
        // For example, an elapsed time of 300 ms gives a delay of 700 ms, and 1500 ms gives 0. An
        // elapsed time of exactly 1000 ms falls to the else branch and also gives 0.
        val delay: Long = if (elapsedTime > MIN_SPLASH_DURATION) 0 else MIN_SPLASH_DURATION - elapsedTime
        // A new Timer is created on each call, and navigation runs when its task fires.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                navigateToNextScreen()
            }
        }, delay)
        // Logs the measured visible time rather than the delay, and does so right away, before the
        // timer fires.
        viewModel.logSplashClosed(elapsedTime)
    }

    private fun closeSplash() {
        viewModel.trackEvent(SPLASH, "closed")
        finish()
    }

    private fun navigateToNextScreen() {
        // The flag defaults to false, so a first launch goes to onboarding, whose result returns
        // through onActivityResult.
        if (Prefs.getBoolean(KEY_ONBOARDING_SHOWN, false)) {
            openMainActivity()
        } else {
            startActivityForResult(Intent(this, OnBoardingActivity::class.java), REQUEST_CODE_ONBOARDING)
        }
    }

    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing here keeps the splash out of the back stack and records the "closed" event.
        closeSplash()
    }

    private fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Any availability other than UPDATE_AVAILABLE, and any failure of the info task, go
        // straight to fetchRemoteConfig.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                startUpdateFlow(appUpdateManager, appUpdateInfo)
            } else {
                fetchRemoteConfig()
            }
        }.addOnFailureListener { e ->
            Timber.d(e, "Error getting update")
            fetchRemoteConfig()
        }
    }

    @Suppress("deprecation")
    private fun startUpdateFlow(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
    ) {
        try {
            // An immediate update reports back through onActivityResult with REQUEST_CODE_UPDATE.
            // If starting the flow throws, the chain continues with the config fetch.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                this,
                REQUEST_CODE_UPDATE
            )
        } catch (exc: Exception) {
            Timber.d(exc, "Error getting update")
            fetchRemoteConfig()
        }
    }

    private fun fetchRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        // The argument is the minimum fetch interval, 12 hours = 43200 seconds; cached values
        // newer than that are reused without a network request.
        remoteConfig.fetch(TimeUnit.HOURS.toSeconds(12))
            .addOnFailureListener(this) { e -> Timber.d(e, "Error fetching remote config") }
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // activate makes the fetched values visible to readers of the config.
                    remoteConfig.activate()
                    Timber.d("Remote config fetched successfully")
                } else {
                    Timber.e("Error fetching remote config", task.exception)
                }
                // The data load runs whether or not the fetch succeeded, so a config failure never
                // blocks startup; its outcome arrives through the statusData observer.
                viewModel.loadInitialData()
            }
    }

    private fun askConsent() {
        OguryChoiceManager.ask(this, object : OguryConsentListener {
            override fun onComplete(answer: OguryChoiceManager.Answer) {
                val iab = OguryChoiceManager.TcfV2.iabString
                // Without an IAB string, consent is set to true; otherwise the string is passed
                // on. Both outcomes, and onError, continue to the Play services check.
                if (iab.isNullOrEmpty()) {
                    Bravovia.Consent.set(this@SplashActivity, true)
                } else {
                    Bravovia.Consent.setIabString(this@SplashActivity, iab)
                }
                checkGooglePlayServices()
            }

            override fun onError(error: OguryError) {
                checkGooglePlayServices()
            }
        })
    }

    private fun checkGooglePlayServices() {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        // The status is read right after this request, in the same call.
        googleApiAvailability.makeGooglePlayServicesAvailable(this)
        val googlePlayServicesStatus = googleApiAvailability.isGooglePlayServicesAvailable(this)
        // On success this calls onActivityResult directly, so the flow reuses the same path as a
        // successful dialog result.
        if (googlePlayServicesStatus == ConnectionResult.SUCCESS) {
            onActivityResult(REQUEST_CODE_GOOGLE_SERVICES, RESULT_OK, null)
        } else if (!googleApiAvailability.isUserResolvableError(googlePlayServicesStatus) ||
            !googleApiAvailability.showErrorDialogFragment(this, googlePlayServicesStatus, REQUEST_CODE_GOOGLE_SERVICES)
        ) {
            // Reached when the error is not user-resolvable, or when the error dialog could not be
            // shown; showErrorDialogFragment runs only for resolvable errors. The button closes
            // the splash.
            showDialog(
                title = getString(R.string.common_google_play_services_install_title),
                message = googleApiAvailability.getErrorString(googlePlayServicesStatus),
                positiveButtonListener = ::closeSplash
            )
        }
    }

    companion object {
        /**
         * Event name used with trackEvent for the shown and closed events.
         */
        private const val SPLASH = "splash"
        /**
         * Prefs key that records completed onboarding.
         */
        private const val KEY_ONBOARDING_SHOWN = "onboarding_shown"
        /**
         * The three request codes are distinct so that onActivityResult can route each result to
         * its own branch.
         */
        private const val REQUEST_CODE_ONBOARDING = 1000
        private const val REQUEST_CODE_GOOGLE_SERVICES = 1001
        private const val REQUEST_CODE_UPDATE = 1002

        // Minimum time the splash screen stays visible
        private val MIN_SPLASH_DURATION = TimeUnit.SECONDS.toMillis(1)
    }
}
