/*
 * Icon button that closes the settings screen by calling finish on the profile activity, and draws
 * the shared back icon.
 */
package app.userprofile

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile

@Composable
fun SettingInProfileBackButton(profile: SettingInProfile) {
    IconButton(
        onClick = { profile.finish() },
        content = ProfileComposables.backIconContent
    )
}
