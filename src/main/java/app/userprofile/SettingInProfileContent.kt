/*
 * Composable entry point that draws the profile's whole settings screen.
 */
package app.userprofile

import androidx.compose.runtime.Composable
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile

@Composable
fun SettingInProfileContent(profile: SettingInProfile) {
    profile.SettingsScreen()
}
