/*
 * Renders one trial schedule card per lazy list index. A card is selected when its date equals the
 * Int held in selectedState. Each card gets a ScheduleStateUpdater built over the three shared
 * states, and it is kept in the composition so recompositions reuse one instance.
 */
package sessions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.shop.ui.TrialScheduleCard
import com.torvavik.screens.dogGrooming.ui.ScheduleStateUpdater
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse

/**
 * Render Items
 */
class TrialScheduleItemsLambda(
    val items: List<TrialScheduleResponse>,
    val selectedState: MutableState<*>,
    val pendingState: MutableState<*>,
    val cancelState: MutableState<*>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        index: Int,
        composer: Composer,
        p4: Int
    ) {
        val responseEntity = items[index]
        // A null selection leaves every card unselected, and the cast throws if the state holds a
        // non-Int value.
        val selectedIndex = selectedState.value as Int?
        val isSelected =  selectedIndex?.let {
            responseEntity.date == it
        } ?: false
        // Remembers the updater for as long as the three states stay the same
        composer.startReplaceableGroup(1618982084)
        // The non-short-circuit or makes changed() run for all three states, so each one's
        // comparison is recorded in the composer every time.
        val invalid = composer.changed(selectedState) or
            composer.changed(pendingState) or
            composer.changed(cancelState)
        var selectItem = composer.rememberedValue()
        if (invalid || selectItem === Composer.Empty) {
            selectItem = ScheduleStateUpdater(
                selectedState,
                pendingState,
                cancelState
            )
            composer.updateRememberedValue(selectItem)
        }
        composer.endReplaceableGroup()
        TrialScheduleCard(
            responseEntity = responseEntity,
            isSelected = isSelected,
            selectItem = selectItem as ScheduleStateUpdater,
            composer,
            8
        )
    }
}
