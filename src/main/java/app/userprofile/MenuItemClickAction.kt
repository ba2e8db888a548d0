/*
 * Zero-argument click callback bound to one settings menu item, which passes that item's title to
 * the profile's menu click handler.
 */
package app.userprofile

import com.torvavik.screens.userProfilePublic.activities.SettingInProfile
import com.torvavik.screens.userProfilePublic.activities.SettingsMenuItem

class MenuItemClickAction(
    private val profile: SettingInProfile,
    private val item: SettingsMenuItem
) : () -> Unit {
    override fun invoke() {
        profile.onMenuItemClick(item.title)
    }
}
