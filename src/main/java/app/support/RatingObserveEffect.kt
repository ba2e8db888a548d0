/*
 * Disposable effect that listens to settingsViewModel.ticketRating while it is active and copies
 * usable ratings into the rating state held in a Ref. Disposing it removes the same observer, so
 * no callback outlives the composition.
 */
package app.support

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.settings.FreshDeskTicketRatingModel
import com.torvavik.screens.settings.SupportTicketDetailsActivity
import kotlin.jvm.internal.Ref

internal class RatingObserveEffect(
    private val activity: SupportTicketDetailsActivity,
    private val ratingState: Ref.ObjectRef<MutableState<FreshDeskTicketRatingModel>>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = object : Observer<FreshDeskTicketRatingModel?> {
            override fun onChanged(rating: FreshDeskTicketRatingModel?) {
                // Only ratings with a non-zero id update the state
                if (rating != null && rating.id != 0L) {
                    // The state is read from the Ref at each callback, so if element has been
                    // replaced, the new state receives the rating.
                    val state = ratingState.element
                    state.value = rating
                }
            }
        }

        // With the activity as lifecycle owner, updates arrive only while the activity is at least
        // started.
        activity.settingsViewModel.ticketRating.observe(activity, observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                activity.settingsViewModel.ticketRating.removeObserver(observer)
            }
        }
    }
}
