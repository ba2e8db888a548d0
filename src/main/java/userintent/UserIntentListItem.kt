/*
 * Renders one cell of the intent grid for a given position and delegates drawing to
 * activity.IntentOptionItem. Each item unpacks into name, value, interest key and sub-intent. A
 * cell shows as selected when its key is in selectedIntents. ToggleOptionAction receives the same
 * state, so toggling and display share one list.
 */
package userintent

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torvavik.feature_onboarding.presentation.user_Intent_screen.ToggleOptionAction
import com.torvavik.feature_onboarding.presentation.user_Intent_screen.UserIntentActivity

/** Shows the intent option at the given position of [items]. */
class UserIntentListItem(
    private val items: List<Pair<Triple<String, Int, String>, String>>,
    private val activity: UserIntentActivity,
    private val selectedIntents: MutableState<List<String>>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, position: Int) {
        // A position outside items throws IndexOutOfBoundsException.
        val (intent, subIntent) = items[position]
        val (intentName, intentValue, interestKey) = intent

        // selectedIntents.value is read during composition, so a change to the list recomposes
        // this cell.
        activity.IntentOptionItem(
            intentName, intentValue,
            interestKey in selectedIntents.value,
            ToggleOptionAction(activity, interestKey, selectedIntents),
            subIntent
        )
    }
}
