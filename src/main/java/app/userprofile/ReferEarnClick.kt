package app.userprofile

import android.content.Intent
import com.torvavik.screens.onboarding.ui.ReferralActivity
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile

/** The Refer & Earn card opens the referral screen. */
class ReferEarnClick(private val profile: SettingInProfile) : () -> Unit {
    override fun invoke() {
        profile.startActivity(Intent(profile, ReferralActivity::class.java))
    }
}
