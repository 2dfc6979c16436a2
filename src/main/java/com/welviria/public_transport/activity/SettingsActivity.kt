/*
 * Settings screen that keeps its switches in step with the shared SettingsLiveData singleton. Each
 * switch listener reads the current Settings object, changes one flag, saves it and logs the
 * toggle through the view model, while the observer pushes saved values back into the switches.
 * Notifications also request POST_NOTIFICATIONS on newer Android versions and subscribe or
 * unsubscribe a Firebase Messaging topic. Geolocation goes through a PermissionDialog when
 * location permissions are missing. The language row opens LanguageActivity.
 */
package com.welviria.public_transport.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.google.firebase.messaging.FirebaseMessaging
import com.welviria.public_transport.R
import com.welviria.public_transport.databinding.ActivitySettingsBinding
import com.welviria.public_transport.dialog.PermissionDialog
import com.welviria.public_transport.helper.LanguageHelper
import com.welviria.public_transport.livedata.SettingsLiveData
import com.welviria.public_transport.model.Settings
import com.welviria.public_transport.utils.LocationPermission

class SettingsActivity : SettingsActivityHiltBase<ActivitySettingsBinding>() {

    private val viewModelSettings by viewModels<SettingsViewModel>()

    override fun inflateBinding(inflater: LayoutInflater) = ActivitySettingsBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are attached before observing, so each isChecked change made in bindSettings
        // also runs the matching update method, which returns when the value is already saved.
        setupListeners()
        observeSettings()
        viewModelSettings.trackEvent("settings", "shown")
    }

    private fun setupListeners() {
        with(binding) {
            // Each label is built by the view model from a title resource and a description
            // resource.
            geolocationSwitch.text = viewModelSettings.buildLabel(this@SettingsActivity, R.string.geolocation, R.string.geolocation_description)
            geolocationSwitch.setOnCheckedChangeListener { _, isChecked -> updateGeoLocation(isChecked) }

            notificationsSwitch.text = viewModelSettings.buildLabel(this@SettingsActivity, R.string.notifications, R.string.notifications_description)
            notificationsSwitch.setOnCheckedChangeListener { _, isChecked -> handleNotificationsToggle(isChecked) }

            nearbySwitch.text = viewModelSettings.buildLabel(this@SettingsActivity, R.string.nearby, R.string.nearby_description)
            nearbySwitch.setOnCheckedChangeListener { _, isChecked -> updateNearby(isChecked) }

            keepScreenSwitch.text = viewModelSettings.buildLabel(this@SettingsActivity, R.string.keep_screen_on, R.string.keep_screen_on_description)
            keepScreenSwitch.setOnCheckedChangeListener { _, isChecked -> updateKeepScreenOn(isChecked) }

            vibratorSwitch.text = viewModelSettings.buildLabel(this@SettingsActivity, R.string.vibro_mode, R.string.vibro_mode_description)
            vibratorSwitch.setOnCheckedChangeListener { _, isChecked -> updateVibrator(isChecked) }

            nightModeSwitch.text = viewModelSettings.buildLabel(this@SettingsActivity, R.string.night_mode, R.string.night_mode_description)
            nightModeSwitch.setOnCheckedChangeListener { _, isChecked -> updateNightMode(isChecked) }

            languageTextView.text = viewModelSettings.buildLabel(this@SettingsActivity, R.string.language, R.string.language_description)
            languageLayout.setOnClickListener { openLanguageScreen() }
        }
    }

    private fun updateNightMode(nightMode: Boolean) {
        // The Settings object is changed in place and then saved; the guard skips the echo from
        // bindSettings, e.g. isChecked set to true while isNightMode is already true saves and
        // logs nothing.
        val settings = SettingsLiveData.getInstance().value
        if (settings.isNightMode == nightMode) return
        settings.isNightMode = nightMode
        SettingsLiveData.getInstance().saveSettings(settings)
        viewModelSettings.logToggle("night_mode_click", nightMode)
    }

    private fun updateNearby(nearby: Boolean) {
        val settings = SettingsLiveData.getInstance().value
        if (settings.isNearby == nearby) return
        settings.isNearby = nearby
        SettingsLiveData.getInstance().saveSettings(settings)
        viewModelSettings.logToggle("nearby_click", nearby)
    }

    private fun updateKeepScreenOn(keepScreenOn: Boolean) {
        val settings = SettingsLiveData.getInstance().value
        if (settings.isKeepScreenOn == keepScreenOn) return
        settings.isKeepScreenOn = keepScreenOn
        SettingsLiveData.getInstance().saveSettings(settings)
        viewModelSettings.logToggle("keep_screen_click", keepScreenOn)
    }

    private fun updateVibrator(vibrator: Boolean) {
        val settings = SettingsLiveData.getInstance().value
        if (settings.isVibrator == vibrator) return
        settings.isVibrator = vibrator
        SettingsLiveData.getInstance().saveSettings(settings)
        viewModelSettings.logToggle("vibro_mode_click", vibrator)
    }

    private fun handleNotificationsToggle(enabled: Boolean) {
        if (SettingsLiveData.getInstance().value.isNotifications == enabled) return
        // On API 33 and above, turning on waits for the POST_NOTIFICATIONS result and saves that
        // result, so a denial stores false although the user switched on. Turning off, or running
        // on older versions, saves directly.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsWithCallbacks(
                permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                onGranted = { saveNotifications(true) },
                onDenied = { saveNotifications(false) },
            )
        } else {
            saveNotifications(enabled)
        }
    }

    /**
     * Has no equality guard of its own, so every call saves, subscribes or unsubscribes, and logs,
     * even from the permission callbacks.
     */
    private fun saveNotifications(notifications: Boolean) {
        val settings = SettingsLiveData.getInstance().value
        settings.isNotifications = notifications
        SettingsLiveData.getInstance().saveSettings(settings)

        // The topic name comes from the format resource with "odessa" as its argument.
        val topic = getString(R.string.news_notification_topic_s, "odessa")
        if (notifications) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        }
        viewModelSettings.logToggle("notifications_click", notifications)
    }

    private fun updateGeoLocation(geoLocation: Boolean) {
        val settings = SettingsLiveData.getInstance().value
        // Stops the loop when bindSettings or onDenied sets the switch to the already-saved value,
        // so no duplicate log or second dialog. Turning on still asks while the permission is
        // missing (the switch shows off then although the saved value is on).
        if (settings.isGeoLocation == geoLocation && (!geoLocation || hasPermissions(*LocationPermission.PERMISSIONS))) return
        // Logged before the outcome is known, so a "geo_click" true event is sent even when the
        // dialog is later denied.
        viewModelSettings.logToggle("geo_click", geoLocation)
        if (!geoLocation) {
            settings.isGeoLocation = geoLocation
            SettingsLiveData.getInstance().saveSettings(settings)
            return
        }
        if (hasPermissions(*LocationPermission.PERMISSIONS)) {
            settings.isGeoLocation = true
            SettingsLiveData.getInstance().saveSettings(settings)
            return
        }

        // Reached only when turning on without the location permissions; nothing is saved until
        // the dialog reports a result.
        val dialog = PermissionDialog.newInstance()
        dialog.listener = object : PermissionDialog.PermissionDialogListener {
            override fun onGranted() {
                // Saves the same Settings object read when the method started.
                settings.isGeoLocation = true
                SettingsLiveData.getInstance().saveSettings(settings)
            }

            override fun onDenied() {
                // Unchecking calls updateGeoLocation(false). If the saved value is false the guard
                // returns; if it is true, e.g. saved on but permission revoked, it logs false and
                // saves false.
                binding.geolocationSwitch.isChecked = false
            }
        }
        dialog.show(supportFragmentManager, PermissionDialog.TAG)
    }

    private fun openLanguageScreen() {
        val intent = Intent(this, LanguageActivity::class.java)
        startActivity(intent)
    }

    private fun observeSettings() {
        // Observes with the activity as lifecycle owner, so rebinding stops when the activity is
        // destroyed.
        SettingsLiveData.getInstance().observe(this) { settings ->
            bindSettings(settings)
        }
    }

    private fun bindSettings(settings: Settings) {
        with(binding) {
            // The switch shows on only when the saved value is on and the permissions are granted;
            // saved true with a revoked permission shows off.
            val checkGeoPermissions = if (settings.isGeoLocation) hasPermissions(*LocationPermission.PERMISSIONS) else false
            geolocationSwitch.isChecked = checkGeoPermissions
            notificationsSwitch.isChecked = settings.isNotifications
            nearbySwitch.isChecked = settings.isNearby
            keepScreenSwitch.isChecked = settings.isKeepScreenOn
            vibratorSwitch.isChecked = settings.isVibrator
            nightModeSwitch.isChecked = settings.isNightMode
            // The night mode switch is disabled after every bind, so the user cannot change it
            // here, although its listener is attached.
            nightModeSwitch.isEnabled = false
            // The value label is built from the name of the current language in two forms, the
            // resources returned by getLanguageNameRes and getLanguageNameEnRes.
            languageValueTextView.text = viewModelSettings.buildLabel(this@SettingsActivity, LanguageHelper.getLanguageNameRes(this@SettingsActivity), LanguageHelper.getLanguageNameEnRes(this@SettingsActivity))
        }
    }
}
