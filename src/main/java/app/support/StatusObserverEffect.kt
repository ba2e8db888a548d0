/*
 * Body of a DisposableEffect that feeds the view model's status stream into Compose state. Each
 * run creates a StringStateObserver that writes into statusRef and registers it with the activity
 * as lifecycle owner. It then returns a StatusObserverDisposable that removes that same observer.
 */
package app.support

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.torvavik.screens.settings.AllSupportTicketsActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class StatusObserverEffect(
    private val activity: AllSupportTicketsActivity,
    private val statusRef: Ref.ObjectRef<MutableState<String>>,
) : Lambda<DisposableEffectResult>(1), Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(eff: DisposableEffectScope): DisposableEffectResult {
        val observer = StringStateObserver(statusRef)
        activity.viewModel.status.observe(activity, observer)
        // The disposable must get this exact observer instance, because removeObserver only
        // detaches the instance it is given.
        return StatusObserverDisposable(activity, observer)
    }
}
