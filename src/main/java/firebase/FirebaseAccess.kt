package firebase

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent

object FirebaseAccess {
    /**
     * The receiver is never read; the result comes from RemoteConfigComponent with the key "firebase".
     */
    @JvmStatic
    fun Firebase.getFirebase(): FirebaseRemoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase")
}
