/*
 * Composable wrapper that hands the drawing of the given menu section to the profile's own
 * SettingsSection composable.
 */
package app.userprofile

import androidx.compose.runtime.Composable
import com.torvavik.screens.userProfilePublic.activities.MenuSection
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile

/**
 * Renders one settings menu section.
 */
@Composable
fun SectionContent(profile: SettingInProfile, section: MenuSection) {
    profile.SettingsSection(section)
}
