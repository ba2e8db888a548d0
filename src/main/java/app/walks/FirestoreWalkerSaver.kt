/*
 * A no-argument callback that saves the walker profile to Firestore. Each call reads the profile
 * from the state at that moment, so edits made after this object is built are the ones that get
 * saved.
 */
package app.walks

import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.db.WalkerProfile
import androidx.compose.runtime.MutableState

class FirestoreWalkerSaver(
    private val firestore: FirebaseFirestore,
    private val context: Context,
    private val user: NewUserModel,
    private val profileState: MutableState<WalkerProfile>
) :
    () -> Unit {
    override fun invoke() {
        val value1 = WalkerProfileOps.currentProfile(profileState)
        WalkerProfileOps.saveWalkerProfile(firestore, context, value1, user)
    }
}
