/*
 * Appends a walk response's id to a shared snapshot list when invoked.
 */
package app.walks

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import kotlin.jvm.internal.Ref

class CollectWalkIdLambda internal constructor(
    private val idList: Ref.ObjectRef<SnapshotStateList<String>>,
    private val response: ScheduledWalksResponse?
) : () -> Unit {
    override fun invoke() {
        // A null response adds an empty string, so each call adds exactly one entry.
        this.idList.element.add(this.response?.id ?: "")
    }
}
