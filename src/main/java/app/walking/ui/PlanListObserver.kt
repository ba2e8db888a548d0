/*
 * Replaces the contents of a shared Compose list with each list of numbers a LiveData emits, then
 * clears the loading flag.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class PlanListObserver(private val planList: Ref.ObjectRef<SnapshotStateList<Long>>, private val loadingState: MutableState<Boolean>) : Observer<List<Long>> {
    override fun onChanged(it: List<Long>) {
        // The list is emptied and refilled in place, so composables holding the same
        // SnapshotStateList see the new values.
        planList.element.clear()
        planList.element.addAll(it)
        loadingState.value = false
    }
}
