package app.userprofile

import android.content.Intent
import com.torvavik.screens.onboardingnew.OnlyPetDetails
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile

/** The icon after the pet cards adds a pet to the family. */
class SettingsIconClick(private val profile: SettingInProfile) : () -> Unit {
    override fun invoke() {
        profile.startActivity(Intent(profile, OnlyPetDetails::class.java))
    }
}
