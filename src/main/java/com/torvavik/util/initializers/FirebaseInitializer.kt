/*
 * Initializes the default Firebase app and applies remote config settings built by
 * RemoteConfigSettingsConfigurer. It then fetches and activates remote config, and on success
 * passes the result to a RemoteConfigSnapshotWriter that holds the config instance and the app's
 * SharedPrefs.
 */
package com.torvavik.util.initializers

import android.content.Context
import androidx.startup.Initializer
import app.chat.ui.RoutedConsumer
import app.util3.SharedPrefs
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.shop.remoteconfig.RemoteConfigSettingsConfigurer
import app.shop.remoteconfig.RemoteConfigSnapshotWriter
import firebase.FirebaseAccess.getFirebase

class FirebaseInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        FirebaseApp.initializeApp(context)
        val sharedPrefs = SharedPrefs(context)
        with(Firebase.getFirebase()) {
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            RemoteConfigSettingsConfigurer.invoke(settingsBuilder)
            setConfigSettingsAsync(settingsBuilder.build())
            fetchAndActivate()
                .addOnSuccessListener(
                    RoutedConsumer(6, RemoteConfigSnapshotWriter(this, sharedPrefs)),
                )
        }
    }

    /**
     * App Startup runs NotificationInitializer before this one, so the notification channels exist
     * first.
     */
    override fun dependencies() = listOf(NotificationInitializer::class.java)
}
