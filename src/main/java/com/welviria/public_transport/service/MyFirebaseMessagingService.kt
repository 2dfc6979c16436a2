/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. onMessageReceived chooses a
 * notification by the click action: news items, approved vehicle photos, or a generic message that
 * opens the splash screen. Each one wraps its target activity in a TaskStackBuilder back stack,
 * creates a one-shot immutable PendingIntent and posts on a channel whose id comes from string
 * resources. New tokens go to the backend through RetrofitClient, in coroutines tied to a job that
 * is cancelled when the service is destroyed.
 */
package com.welviria.public_transport.service

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welviria.public_transport.R
import com.welviria.public_transport.activity.NewsDetailsActivity
import com.welviria.public_transport.activity.SplashActivity
import com.welviria.public_transport.activity.VehiclePhotoListActivity
import com.welviria.public_transport.livedata.NewsLiveData
import com.welviria.public_transport.livedata.SettingsLiveData
import com.welviria.public_transport.model.TokenBody
import com.welviria.public_transport.model.TransportType
import com.welviria.public_transport.network.retrofit.RetrofitClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Parent job for the token registration coroutines. As a SupervisorJob, one failed
     * registration does not cancel the others.
     */
    private val scope = SupervisorJob()

    override fun onDestroy() {
        // Cancelling the parent job stops any registration still in flight once the service goes
        // away.
        scope.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: ${remoteMessage.from}")
        Timber.d("Message data payload: ${remoteMessage.data}")
        Timber.d("Message Notification Body: ${remoteMessage.notification?.body}")

        // A message without a notification block has a null click action and falls through to the
        // default notification.
        when (remoteMessage.notification?.clickAction) {
            "NEWS_DETAILS" -> showNewsNotification(remoteMessage)
            "VEHICLE_PHOTO_APPROVED" -> showVehiclePhotoNotification(remoteMessage)
            else -> showDefaultNotification(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")
        registerToken(token)
    }

    /**
     * No dispatcher is given, so the coroutine runs on Dispatchers.Default. The handler logs any
     * exception from the API call instead of letting it crash the process.
     */
    private fun registerToken(token: String) = CoroutineScope(scope + CoroutineExceptionHandler { _, e ->
        Timber.e(e, "Token registration failed")
    }).launch {
        Timber.d("New token received: $token")
        val response = RetrofitClient.getApiService().registerToken(TokenBody(token))
        Timber.d("Token registered: ${response.success}")
    }

    private fun showDefaultNotification(remoteMessage: RemoteMessage) {
        val title = remoteMessage.notification?.title
        val text = remoteMessage.notification?.body

        val notificationIntent = Intent(this, SplashActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The message id's hash is the request code, so separate messages get separate
        // PendingIntents. Every message without an id shares code 0.
        val pendingIntent = TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(notificationIntent)
                .getPendingIntent(remoteMessage.messageId?.hashCode() ?: 0, (PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE))

        val channelId = getString(R.string.common_notification_channel_id)

        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setContentText(text)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setAutoCancel(true)
                .setSound(notificationSoundUri)
                .setContentIntent(pendingIntent)

        NotificationManagerCompat.from(this)
                .notify(remoteMessage.messageId?.hashCode() ?: 0, notificationBuilder.build())
    }

    private fun showVehiclePhotoNotification(remoteMessage: RemoteMessage) {
        // Data entries may be absent, so id and number can be null and are passed on as such.
        val id = remoteMessage.data["id"]
        val type = TransportType.parse(remoteMessage.data["transport_type"])
        val number = remoteMessage.data["number"]

        val notificationIntent = Intent(this, VehiclePhotoListActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        notificationIntent.putExtra("type", type)
        notificationIntent.putExtra("number", number)

        val pendingIntent = TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(notificationIntent)
                .getPendingIntent(id?.hashCode() ?: 0, (PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        val channelId = getString(R.string.common_notification_channel_id)

        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.vehicle_photo_approved_title))
                .setContentText(getString(R.string.vehicle_photo_approved_description))
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setAutoCancel(true)
                .setSound(notificationSoundUri)
                .setContentIntent(pendingIntent)

        NotificationManagerCompat.from(this)
                .notify(id?.hashCode() ?: 0, notificationBuilder.build())
    }

    private fun showNewsNotification(remoteMessage: RemoteMessage) {
        val settings = SettingsLiveData.getInstance().value
        // With notifications turned off, the method returns before refreshing news, so nothing is
        // reloaded or posted.
        if (!settings.isNotifications) {
            return
        }

        // Refreshes the shared news data so that observing screens can pick up the new item.
        NewsLiveData.getInstance().refresh()

        val id = remoteMessage.data["id"]
        val text = remoteMessage.notification?.body

        val notificationIntent = Intent(this, NewsDetailsActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        notificationIntent.putExtra("id", id)

        val pendingIntent = TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(notificationIntent)
                .getPendingIntent(id?.hashCode() ?: 0, (PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        // News posts on its own channel, separate from the common channel used by the other two
        // notifications.
        val channelId = getString(R.string.news_notification_channel_id)

        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setAutoCancel(true)
                .setSound(notificationSoundUri)
                .setContentIntent(pendingIntent)

        NotificationManagerCompat.from(this)
                .notify(id?.hashCode() ?: 0, notificationBuilder.build())
    }

    companion object
}
