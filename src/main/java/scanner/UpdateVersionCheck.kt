/*
 * Firestore document callback for HomeActivity. It launches the what's-new sheet on the main
 * thread only when the snapshot exists and maps to a WhatsNewModel whose androidVersion equals the
 * hard-coded string.
 */
package scanner

import com.google.firebase.firestore.DocumentSnapshot
import com.torvavik.screens.home.ui.HomeActivity
import app.addons.WhatsNewModel
import app.util3.launchOnMain

internal class UpdateVersionCheck(private val activity: HomeActivity) : (DocumentSnapshot) -> Unit {
    override fun invoke(response: DocumentSnapshot) {
        if (response.exists()) {
            val data = response.toObject(WhatsNewModel::class.java)
            // A failed mapping, which gives null, or any other version string does nothing.
            if (data?.androidVersion == "4.7.4") {
                launchOnMain { WhatsNewSheetCoroutine(activity).run() }
            }
        }
    }
}
