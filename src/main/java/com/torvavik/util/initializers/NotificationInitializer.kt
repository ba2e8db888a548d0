/*
 * Creates the app's two notification channels at startup. One has default importance and takes the
 * app's name; the other has high importance and is titled Chat. Each channel is created only when
 * the manager has no channel with that id yet. Running this again therefore leaves existing
 * channels, and any settings the user changed on them, as they are.
 */
package com.torvavik.util.initializers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import com.app.sploot.R
import androidx.startup.Initializer

class NotificationInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationManager.getNotificationChannel("torvavik") == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "torvavik",
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT,
                ).apply {
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build()
                },
            )
        }
        if (notificationManager.getNotificationChannel("chat_channel_id") == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "chat_channel_id",
                    "Chat",
                    NotificationManager.IMPORTANCE_HIGH,
                ),
            )
        }
    }

    /**
     * It has no prerequisites, so App Startup can run it first, and FirebaseInitializer lists it
     * as a dependency.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
