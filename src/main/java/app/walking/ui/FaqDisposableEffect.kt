/*
 * Provides the body of a DisposableEffect that subscribes to the settings view model's ticket
 * LiveData, with the activity as lifecycle owner, and feeds each update into the shared ticket
 * list through FaqTicketsObserver.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import com.torvavik.screens.settings.SettingsViewModel
import kotlin.jvm.internal.Ref

class FaqDisposableEffect(
    private val activity: CustomerFaqsActivity,
    private val correctedTicketsData: Ref.ObjectRef<SnapshotStateList<FreshdeskTicketsDataModel>>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // A new observer is built on each effect run, and the same instance goes to both observe
        // and the returned ObserverDisposable5.
        val observer = FaqTicketsObserver(activity, correctedTicketsData)
        (activity.settingsViewModel.value as SettingsViewModel).freshdeskTickets.observe(activity, observer)
        return ObserverDisposable5(activity, observer)
    }
}
