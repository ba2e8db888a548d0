/*
 * On each invocation, takes the walker profile held in Compose state and saves it through
 * saveWalkerProfile with the given Firestore instance, context and user model.
 */
package app.walks

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.db.WalkerProfile

class ProfileSaveAction(
    private val firestore: FirebaseFirestore,
    private val context: Context,
    private val model: NewUserModel,
    private val profileState: MutableState<WalkerProfile>
) : () -> Unit {

    override fun invoke() {
        // Read inside invoke rather than at construction, so edits made after this action was
        // built are included.
        val profile = readWalkerProfile(profileState)
        saveWalkerProfile(
            firestore,
            context,
            profile,
            model
        )
    }
}
