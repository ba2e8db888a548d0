/*
 * Builds the experts lazy list with one item per expert in the shared state, each drawn by a
 * single LearnItemsContent reused for every index.
 */
package app.lanvaro

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.torvavik.screens.learn.ExpertPanelModel

class LearnListContent(private val learnState: MutableState<ExpertPanelModel>, private val owner: LanvaRoFragment) : (LazyListScope) -> Unit {
    override fun invoke(items: LazyListScope) {
        // An empty experts list adds no items.
        if (learnState.value.experts.size >= 1) {
            val itemContent = LearnItemsContent(learnState, owner)
            items.items(learnState.value.experts.size) { index -> itemContent(this, index) }
        }
    }
}
