/*
 * A no-argument callback object; invoking it starts MyProfileActivity.
 */
package app.userprofile

import android.content.Intent
import com.torvavik.screens.userprofile.ui.MyProfileActivity
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile

/** "Show profile >" opens one's own profile. */
class ShowProfileClick(private val profile: SettingInProfile) : () -> Unit {
    override fun invoke() {
        // The held activity is both the Intent's context and the starter.
        profile.startActivity(Intent(profile, MyProfileActivity::class.java))
    }
}
