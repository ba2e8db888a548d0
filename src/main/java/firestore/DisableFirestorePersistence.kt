package firestore

import com.google.firebase.firestore.d_2

object DisableFirestorePersistence : (d_2.a_2) -> Unit {
    override fun invoke(builder: d_2.a_2) {
        // Only c is set to false; other builder settings stay unchanged.
        builder.c = false
    }
}
