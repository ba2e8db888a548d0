/*
 * DisposableEffect body that connects the view model's tickets stream to a Compose snapshot list.
 * It registers a fresh TicketsListObserver with the activity as lifecycle owner. It returns a
 * TicketsObserverDisposable holding that same observer, which removes it when the effect leaves
 * composition or restarts.
 */
package app.support

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.settings.AllSupportTicketsActivity
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class TicketsObserverEffect(
    private val activity: AllSupportTicketsActivity,
    private val ticketsRef: Ref.ObjectRef<SnapshotStateList<FreshdeskTicketsDataModel>>,
) : Lambda<DisposableEffectResult>(1), Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(eff: DisposableEffectScope): DisposableEffectResult {
        val observer = TicketsListObserver(ticketsRef)
        // The activity's lifecycle controls when values are delivered. If the effect restarts, the
        // new observer can receive the value already held and append those tickets to the list
        // again.
        activity.viewModel.tickets.observe(activity, observer)
        return TicketsObserverDisposable(activity, observer)
    }
}
