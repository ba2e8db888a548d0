/*
 * Appends one scheduled walk's id to a shared observable list each time it is invoked.
 */
package app.walks

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import kotlin.jvm.internal.Ref

class AddWalkIdAction(
    private val idsRef: Ref.ObjectRef<SnapshotStateList<String>>,
    private val response: ScheduledWalksResponse?
) : () -> Unit {
    override fun invoke() {
        // A null response adds an empty string, and invoking the action again adds the same id a
        // second time.
        idsRef.element.add(response?.id ?: "")
    }
}
