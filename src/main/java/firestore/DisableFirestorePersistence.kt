package firestore

import com.google.firebase.firestore.FirebaseFirestoreSettings

object DisableFirestorePersistence : (FirebaseFirestoreSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseFirestoreSettings.Builder) {
        // Only isPersistenceEnabled is set to false; other builder settings stay unchanged.
        builder.isPersistenceEnabled = false
    }
}
