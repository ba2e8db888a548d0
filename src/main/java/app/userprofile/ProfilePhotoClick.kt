package app.userprofile

import android.content.Intent
import com.torvavik.screens.userprofile.ui.MyProfileActivity
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile

/** The profile photo of the settings header opens one's own profile. */
class ProfilePhotoClick(private val profile: SettingInProfile) : () -> Unit {
    override fun invoke() {
        profile.startActivity(Intent(profile, MyProfileActivity::class.java))
    }
}
