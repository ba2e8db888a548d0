/*
 * LiveData observer that replaces the shared list's contents with each emitted list of Longs, then
 * sets the flag to true.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class ListSyncObserver(val listState: Ref.ObjectRef<androidx.compose.runtime.snapshots.SnapshotStateList<Long>>, val flagState: MutableState<Boolean>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val list = value as ArrayList<Long>
        val outer = listState
        // Clearing in place keeps the same SnapshotStateList instance that composables already
        // read.
        outer.element.clear()
        outer.element.addAll(list)
        flagState.value = true
    }
}
