/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and routes them to Freshchat,
 * WebEngage, AppsFlyer, the backend and local notifications. handleIntent turns every intent extra
 * into string data and calls onMessageReceived itself; only token-refresh intents use the SDK's
 * own handling. onMessageReceived passes chat messages to Freshchat and ignores uninstall-tracking
 * pings. It sends data messages with a webengage source to WebEngage, and shows notification-only
 * messages through sendNotification. onNewToken saves the token and, when a stored user parses,
 * sends it to the repository and to a Firestore userDevices document.
 */
package com.torvavik.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.app.sploot.R
import com.appsflyer.AppsFlyerLib
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.firestore.FirebaseFirestore
import app.notifications.hilt2.HiltFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.base.TorvavikApp
import com.torvavik.model.user.NewUserModel
import com.webengage.sdk.android.WebEngage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.AppLogger
import more.data.MoreRepository
import app.util3.AppUtils
import app.util3.SharedPrefs

@AndroidEntryPoint
class MyFirebaseMessagingService : HiltFirebaseMessagingService() {

    @Inject
    lateinit var sharedPrefManager: SharedPrefs

    @Inject
    lateinit var moreRepository: MoreRepository

    @Inject
    lateinit var db: FirebaseFirestore

    companion object {
        /**
         * Every local notification is posted under this one id, so a new one replaces any earlier
         * one still showing.
         */
        const val NOTIFICATION_ID = 0
    }

    /**
     * Replaces the SDK's own intent handling for messages: every extra is rebuilt into a
     * RemoteMessage and passed straight to onMessageReceived. New-token intents go to the SDK.
     */
    override fun handleIntent(intent: Intent?) {
        try {
            // Token-refresh intents still go through the SDK so that it can deliver the token to
            // onNewToken.
            if (intent?.action == "com.google.firebase.messaging.NEW_TOKEN") {
                super.handleIntent(intent)
            } else if (intent?.extras != null) {
                val bundle = Bundle()
                val data = ArrayMap<String, String>()
                if (TextUtils.isEmpty("MyFirebaseMessagingService")) {
                    throw IllegalArgumentException("Invalid to: MyFirebaseMessagingService")
                }
                bundle.putString("google.to", "MyFirebaseMessagingService")
                // Each extra is stored through toString, so an Int extra 5 becomes "5" and a null
                // extra becomes "null".
                for (key in intent.extras!!.keySet()) {
                    val value = intent.extras!![key]
                    data[key] = value.toString()
                }
                val newBundle = Bundle()
                for (m in data.entries) {
                    newBundle.putString(m.key, m.value)
                }
                // The "google.to" entry is added last, so it overwrites an extra with the same
                // key.
                newBundle.putAll(bundle)
                bundle.remove("from")
                onMessageReceived(RemoteMessage(newBundle))
            }
        } catch (e: Exception) {
            // A failure while rebuilding the message is reported and the message is dropped.
            AppUtils.reportException(e)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // There is no return after the Freshchat handling, so a Freshchat message also goes
        // through the checks below.
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(this, remoteMessage)
        }
        // Messages that carry this key stop here, with no logging and no notification.
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            return
        }
        TorvavikApp.stableState
        AppLogger.log("Notification Payload: ${remoteMessage.notification}")
        AppLogger.log("Notification Payload: ${remoteMessage.data}")
        // A message with any data entries takes the first branch, so it never reaches
        // sendNotification even if it also has a notification block; data without a webengage
        // source is only logged.
        when {
            remoteMessage.data.isNotEmpty() -> {
                AppUtils.run { logDebug("Message data payload: ${remoteMessage.data}") }
                if (remoteMessage.data.containsKey("source") && "webengage" == remoteMessage.data["source"]) {
                    WebEngage.get().receive(remoteMessage.data)
                }
            }
            remoteMessage.notification != null -> {
                val body = remoteMessage.notification!!.body
                val title = remoteMessage.notification!!.title
                // A notification missing either its title or its body shows nothing.
                if (body != null && title != null) {
                    sendNotification(title, body)
                }
            }
            else -> return
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        // The token is saved before the user lookup, so it is kept even when no user is stored.
        sharedPrefManager.putString("FCM_TOKEN", token)
        WebEngage.get().setRegistrationID(token)
        // A missing or blank USER value gives null, and a JSON parse failure is reported and also
        // gives null.
        val userModel = sharedPrefManager.preferences.getString("USER", null)
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                    null
                }
            }

        if (userModel != null) {
            moreRepository.updateFcmToken(userModel.id, fcmToken = token)
            // The document id joins user id and token, for example "42_abc". Each user-token pair
            // gets one document, and a repeated token overwrites that same document; the
            // completion result is ignored.
            db.collection("userDevices")
                .document("${userModel.id}_${token}")
                .set(
                    mapOf(
                        "userId" to userModel.id,
                        "fcmToken" to token
                    )
                ).addOnCompleteListener { }
        }
    }

    private fun sendNotification(title: String, messageBody: String) {
        // The app name string serves as both the channel id and the channel's display name.
        val CHANNEL_NOT_ID = getString(R.string.app_name)
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, CHANNEL_NOT_ID)
            // small notification icon drawable
            .setSmallIcon(2131232377)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(this, R.color.torvavik_orangeColor))
            .setContentTitle(title)
            .setContentText(messageBody)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        // Big-text style lets a long body expand past one line.
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(messageBody)
        builder.setStyle(bigTextStyle)

        val notificationManager =
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
                // The channel is registered again on every call, always with the same id.
                createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_NOT_ID,
                        getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }
}
