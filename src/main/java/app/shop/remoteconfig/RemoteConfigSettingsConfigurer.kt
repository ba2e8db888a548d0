package app.shop.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsConfigurer : (Any?) -> Unit {

    /**
     * Any argument other than a FirebaseRemoteConfigSettings.Builder throws ClassCastException here.
     */
    override fun invoke(p1: Any?) {
        (p1 as FirebaseRemoteConfigSettings.Builder).apply {
            setMinimumFetchIntervalInSeconds(10L)
        }
    }

}
