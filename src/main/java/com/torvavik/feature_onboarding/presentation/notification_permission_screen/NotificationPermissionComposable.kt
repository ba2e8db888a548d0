/*
 * Supplies the notification permission screen's content by calling the activity's Content with 0,
 * unless the changed flags show no change and the composer is skipping.
 */
package com.torvavik.feature_onboarding.presentation.notification_permission_screen

import androidx.compose.runtime.Composer

class NotificationPermissionComposable(private val activity: NotificationPermissionActivity) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            activity.Content(composer, 0)
        }
    }
}
