/*
 * Wraps a profile setting as a composable callback that renders it through
 * SettingInProfile.Content.
 */
package com.torvavik.screens.userProfilePublic.activities

import androidx.compose.runtime.Composable

class SettingInProfileContentLambda(val profile: SettingInProfile) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SettingInProfile.Content(profile = profile)
    }
}
