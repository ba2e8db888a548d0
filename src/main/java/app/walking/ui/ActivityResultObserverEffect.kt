/*
 * Runs as the body of a Compose DisposableEffect. It subscribes a fresh ActivityResultObserver,
 * which shares the launcher and the start and end millisecond states, to the activity view model's
 * launchEvent. It then returns a disposal result built from that same observer.
 */
package app.walking.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

class ActivityResultObserverEffect(
    private val activity: WalkingCheckoutActivity,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val startMillis: MutableState<Long>,
    private val endMillis: MutableState<Long>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = ActivityResultObserver(
            activity,
            launcher,
            startMillis,
            endMillis
        )
        // Observing with the activity as owner ties delivery to the activity's lifecycle.
        activity.viewModel().launchEvent.observe(activity, observer)
        return CheckoutObserverDisposable3(activity, observer)
    }
}
