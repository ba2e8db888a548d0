package app.lanvaro

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.view.drawToBitmap
import com.app.sploot.R
import com.torvavik.screens.home.SharePet
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity

/**
 * One listener for several screens; kind picks the branch and target must be the matching type.
 * Kind 6, the pet card's "share profile" button: the card is drawn to a picture, saved to the
 * media store and offered to other apps as an image. Kind 12 closes a dialog (cancel of the
 * delete-post dialog). Kind 13, the profile editor's save: a newly picked photo is uploaded
 * first (the upload then saves the profile), otherwise the profile is saved at once.
 */
class SharePetClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            6 -> {
                val activity = target as SharePet
                val bitmap = activity.binding.sharableCard.drawToBitmap()
                val title = activity.binding.petName.text?.toString()?.ifEmpty { null } ?: "Dog"
                val uri = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, title, null) ?: return
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
                    .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_dog_profile_text))
                    .setType("image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(shareIntent, "Send"))
            }
            12 -> (target as Dialog).dismiss()
            else -> with(target as UserEditProfileActivity) {
                if (photoUri != null) requestUpload() else saveProfile(null)
            }
        }
    }
}
