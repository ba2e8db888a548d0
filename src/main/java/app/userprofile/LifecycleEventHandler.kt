/*
 * Lifecycle callback that acts only on ON_RESUME and ignores every other event.
 */
package app.userprofile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile

class LifecycleEventHandler(private val profile: SettingInProfile) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(p1: LifecycleOwner, p2: Lifecycle.Event) {
        when (p2) {
            Lifecycle.Event.ON_RESUME -> {
                // This runs on every resume, including the first one after creation, so the data
                // reloads whenever the screen returns to the foreground.
                profile.moreViewModel.refresh(true)
            }
            else -> {}
        }
    }
}
