/*
 * Starts SettingInProfile with no extras; requireContext throws IllegalStateException when the
 * fragment is not attached, so invoke this only while it is attached.
 */
package app.lanvaro

import android.content.Intent
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile

class OpenProfileSettingsAction(
    private val fragment: LanvaRoFragment
) : () -> Unit {

    override fun invoke() {
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                SettingInProfile::class.java
            )
        )
    }
}
