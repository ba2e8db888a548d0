/*
 * After a user update, hands the refreshed profile of the edited pet back to the caller as the
 * "SELECTED_FEED" extra, then confirms and closes the activity.
 */
package app.more

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import app.util4.showSnackbar
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.more.ui.PetProfileActivity

class SelectedPetResultHandler(private val activity: PetProfileActivity) : (NewUserModel) -> Unit {
    override fun invoke(userModel: NewUserModel) {
        val petProfile = ArrayList<NewPetModel>()
        // Matching is by id against the activity's profile. Only the first match is sent, and with
        // no match the extra is null.
        userModel.petProfiles.forEach {
            if (it.id == activity.profileModel.id) {
                petProfile.add(it)
            }
        }
        val returnIntent = Intent()
        returnIntent.putExtra("SELECTED_FEED", petProfile.firstOrNull() as Parcelable?)
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.binding.root.showSnackbar("Successful")
        activity.finish()
    }
}
