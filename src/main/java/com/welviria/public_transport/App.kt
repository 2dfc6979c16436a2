/*
 * Sets up process-wide services when the application starts: a locale-wrapped base context, a
 * Timber tree feeding Crashlytics, notification channels and topic subscription, Firebase Remote
 * Config, Amplitude, Coil's image loader, and the Ogury and Bravovia SDKs. onCreate runs these
 * steps in a fixed order and finishes by storing a client id. Bravovia is initialized twice: first
 * without consent, then again with consent required once the remote config fetch completes. The
 * companion object exposes the running instance and the Amplitude client, and both stay null until
 * onCreate assigns them.
 */
package com.welviria.public_transport

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import com.amplitude.android.Amplitude
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ogury.sdk.Ogury
import com.ogury.sdk.OguryConfiguration
import com.welviria.public_transport.helper.LanguageHelper
import com.welviria.public_transport.helper.Prefs
import com.welviria.public_transport.livedata.SettingsLiveData
import com.welviria.public_transport.utils.AppUtils
import com.welviria.public_transport.utils.ktx.ActivityUtils
import io.bravovia.Bravovia
import timber.log.Timber
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class App : BaseApplication() {

    override fun attachBaseContext(base: Context) {
        // Wrapping the base context here, before onCreate, means every getString call made during
        // start-up already resolves against the saved locale.
        super.attachBaseContext(LanguageHelper.wrapWithSavedLocale(base))
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is assigned first so it is non-null for the rest of start-up, and the tree
        // is planted next so Timber calls from later steps, such as the image loader's logger,
        // reach it.
        instance = this
        plantTimber()
        setupNotifications()
        setupRemoteConfig()
        initAmplitude()
        initImageLoader()
        initOgury()
        initBravovia(consentRequired = false)
        storeClientId()
    }

    private fun storeClientId() {
        // The id is written only when none is saved yet, so the ANDROID_ID read on the first
        // launch stays the client id on later launches.
        if (Prefs.getString("client_id", null) == null) {
            val androidId =
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            Prefs.putString("client_id", androidId)
        }
    }

    private fun plantTimber() {
        Timber.plant(CrashlyticsTree())
    }

    private fun setupNotifications() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(this).apply {
                createNotificationChannel(
                    NotificationChannel(
                        getString(R.string.news_notification_channel_id),
                        getString(R.string.news_notification_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
                createNotificationChannel(
                    NotificationChannel(
                        getString(R.string.common_notification_channel_id),
                        getString(R.string.common_notification_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
        }

        // Every launch overwrites the saved notifications flag with the current permission state;
        // value!! throws if SettingsLiveData holds no value yet.
        val hasPermission =
            ActivityUtils.isPermissionGranted(this, Manifest.permission.POST_NOTIFICATIONS)
        SettingsLiveData.getInstance().apply {
            saveSettings(value!!.apply {
                isNotifications = hasPermission
            })
        }
        // This reads the flag just saved, so the news topic is subscribed only when the permission
        // is granted.
        if (SettingsLiveData.getInstance().value!!.isNotifications) {
            FirebaseMessaging.getInstance().subscribeToTopic(
                getString(R.string.news_notification_topic_s, "odessa")
            )
        }
    }

    private fun setupRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // Config is refetched from the server at most once per hour (3600 s); until a fetch
            // activates, reads fall back to the XML defaults set below.
            minimumFetchIntervalInSeconds = 3600
        })
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The listener runs on completion whether the fetch succeeded or failed, and it
        // re-initializes Bravovia with consent required.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            initBravovia(true)
        }
    }

    private fun initAmplitude() {
        val config =
            com.amplitude.android.Configuration("YOUR_AMPLITUDE_API_KEY", applicationContext)
        amplitude = Amplitude(config)
    }

    private fun initImageLoader() {
        val imageLoader = ImageLoader.Builder(this)
            .crossfade(true)
            .error(R.drawable.ic_broken_image)
            .logger(AppUtils.TimberLogger())
            .diskCache(
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.02)
                    .build()
            )
            .build()
        Coil.setImageLoader(imageLoader)
    }

    private fun initBravovia(consentRequired: Boolean) {
        Bravovia.initialize(
            this,
            "YOUR_BRAVOVIA_ASSET_KEY",
            consentRequired
        )
    }

    private fun initOgury() {
        val assetKey = "YOUR_OGURY_ASSET_KEY"
        val configuration = OguryConfiguration.Builder(this, assetKey).build()
        Ogury.start(configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageHelper.wrapWithSavedLocale(this)
    }

    /**
     * Timber log tree that sends only specific logs to the Crashlytics Console.
     *
     */
    private inner class CrashlyticsTree : Timber.Tree() {

        /**
         * Messages themselves are never sent. A throwable is recorded only at INFO priority or
         * higher, and only when it is not a socket timeout, an unknown host or another socket
         * error. For example, Timber.w(e) with a NullPointerException is recorded, while
         * Timber.e(SocketTimeoutException()) returns early.
         */
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        ) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG ||
                t is SocketTimeoutException || t is UnknownHostException || t is SocketException
            ) {
                return
            }
            if (t != null) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }

    companion object {
        /**
         * Set in onCreate; null before the application object has been created.
         */
        var instance: App? = null
            private set

        var amplitude: Amplitude? = null
            get() = field
            private set
    }
}
