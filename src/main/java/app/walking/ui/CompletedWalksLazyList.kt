package app.walking.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.newflows.CompletedWalksActivity
import kotlin.jvm.functions.Function1

/**
 * Emits one CompletedWalksListItem row first, then a CompletedWalkItemContent for each element
 * handed back by s5.h_2.b.
 */
class CompletedWalksLazyList(val items: s5.a_2<ScheduledWalksResponse>, val activity: CompletedWalksActivity) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            CompletedWalksListItem(activity)
        }
        s5.h_2.b(scope, items) {
            CompletedWalkItemContent(activity, it)
        }
    }
}
