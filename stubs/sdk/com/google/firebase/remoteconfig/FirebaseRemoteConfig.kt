// Stand-in for Firebase Remote Config (not served). There is no config server: the values are Java system properties
// named "remoteconfig.<key>" (the README's start and the tests set remoteconfig.baseUrl, for example), read when the
// app asks for them. A key with no value reads as "", false or 0, as in the real SDK with no defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

class FirebaseRemoteConfig internal constructor() {
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** There is nothing to fetch: the values are always the current settings, so they count as activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun getValue(key: String) = FirebaseRemoteConfigValue(System.getProperty("remoteconfig.$key"))

    fun getString(key: String): String = getValue(key).asString()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getLong(key: String): Long = getValue(key).asLong()
}

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    fun asString(): String = value ?: ""
    fun asBoolean(): Boolean = value.toBoolean()
    fun asLong(): Long = value?.toLongOrNull() ?: 0L
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchInterval = 12 * 60 * 60L
        fun setMinimumFetchIntervalInSeconds(duration: Long) = apply { minimumFetchInterval = duration }
        fun build() = FirebaseRemoteConfigSettings(minimumFetchInterval)
    }
}

/** Holds one FirebaseRemoteConfig per namespace; FirebaseApp hands it out through [RemoteConfigRegistrar]. */
class RemoteConfigComponent {
    private val configs = HashMap<String, FirebaseRemoteConfig>()

    @Synchronized
    fun get(namespace: String): FirebaseRemoteConfig = configs.getOrPut(namespace) { FirebaseRemoteConfig() }
}

/** Registered in the manifest under FirebaseApp's ComponentDiscoveryService. */
class RemoteConfigRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(RemoteConfigComponent::class.java).factory { RemoteConfigComponent() }.build())
}
