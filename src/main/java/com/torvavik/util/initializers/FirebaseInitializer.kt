package com.torvavik.util.initializers

import android.content.Context
import b10.u_2
import app.chat.ui.RoutedConsumer
import cj.l_2
import app.util3.SharedPrefs
import dk.d_2
import e6.b_2
import qm.g
import app.shop.remoteconfig.RemoteConfigSettingsConfigurer
import app.shop.remoteconfig.RemoteConfigSnapshotWriter
import firebase.a_2
import xj.e_2

class FirebaseInitializer : b_2<Unit> {
    override fun create(context: Context) {
        e_2.i(context)
        e_2.d().b(d_2::class.java).c()
        // The snapshot writer below is given these prefs, so they are created before that consumer
        // is registered.
        val sharedPrefs = SharedPrefs(context)
        with(a_2.a()) {
            val settingsBuilder = g.a_2()
            // The builder is configured here before it is wrapped, so the wrapped settings carry
            // that configuration.
            RemoteConfigSettingsConfigurer.invoke(settingsBuilder)
            l_2.c(
                qm.a_2(this, g(settingsBuilder)),
                b,
            )
            a()
                .f(
                    RoutedConsumer(6, RemoteConfigSnapshotWriter(this, sharedPrefs)),
                )
        }
    }

    override fun dependencies() = u_2.c(NotificationInitializer::class.java)
}
