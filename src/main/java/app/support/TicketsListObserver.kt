/*
 * Appends each ticket list delivered by the view model to the Compose snapshot list held by
 * ticketsRef.
 */
package app.support

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import kotlin.jvm.internal.Ref

internal class TicketsListObserver(
    private val ticketsRef: Ref.ObjectRef<SnapshotStateList<FreshdeskTicketsDataModel>>
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val list = o as ArrayList<FreshdeskTicketsDataModel>
        // Items are added, never replaced, so each emission grows the list, and delivering the
        // same tickets twice adds them twice.
        ticketsRef.element.addAll(list)
    }
}
