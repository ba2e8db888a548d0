package app.userprofile

import android.content.Intent
import com.torvavik.screens.userprofile.ui.SharePetProfileinProfileSection
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile

/** The settings icon after the pet cards opens the list of one's pets, to edit, delete or add one. */
class SettingsIconClick(private val profile: SettingInProfile) : () -> Unit {
    override fun invoke() {
        profile.startActivity(Intent(profile, SharePetProfileinProfileSection::class.java))
    }
}
