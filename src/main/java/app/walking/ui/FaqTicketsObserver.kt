/*
 * On each LiveData update, notifies the activity that tickets arrived, then replaces the shared
 * ticket list with only the tickets whose status equals 2.
 */
package app.walking.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import kotlin.jvm.internal.Ref

class FaqTicketsObserver(
    private val activity: CustomerFaqsActivity,
    private val correctedTicketsData: Ref.ObjectRef<SnapshotStateList<FreshdeskTicketsDataModel>>
) : Observer<ArrayList<FreshdeskTicketsDataModel>> {
    override fun onChanged(it: ArrayList<FreshdeskTicketsDataModel>) {
        activity.onTicketsLoaded()
        // Clearing first keeps repeated updates from adding duplicates; an update with no matching
        // tickets leaves the list empty.
        correctedTicketsData.element.clear()
        correctedTicketsData.element.addAll(
            it.filter { ticket -> ticket.status == 2 }
        )
    }
}
