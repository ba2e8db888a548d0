/*
 * When invoked, reads the walker profile currently held in Compose state and hands it, with the
 * Firestore instance, context and user model, to saveWalkerProfile.
 */
package app.walks

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.db.WalkerProfile

class FirestoreProfileSaver(
    private val firestore: FirebaseFirestore,
    private val context: Context,
    private val model: NewUserModel,
    private val profileState: MutableState<WalkerProfile>
) : () -> Unit {
    override fun invoke() {
        // Read at call time, so the latest state value is the one saved.
        val profile = readWalkerProfile(profileState)
        saveWalkerProfile(
            firestore,
            context,
            profile,
            model
        )
    }
}
