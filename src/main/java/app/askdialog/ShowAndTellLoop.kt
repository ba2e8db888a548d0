package app.askdialog

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.torvavik.model.home.MemoryModel
import kotlinx.coroutines.delay

class ShowAndTellLoop(private val carousel: LazyListState, private val memoriesState: MutableState<List<MemoryModel>>) {
    suspend fun run() {
        // Returning on an empty list avoids a modulo by zero below.
        if (memoriesState.value.isEmpty()) return
        // Captured once, so later changes to the list's size are not picked up.
        val size = memoriesState.value.size
        // Moves the carousel on to the next memory every 1350 ms, wrapping around at the end
        for (i in 0..Int.MAX_VALUE) {
            // The loop ends only when the calling coroutine is cancelled, which this delay
            // observes.
            delay(1350L)
            carousel.animateScrollToItem(i % size, 0)
        }
    }
}
