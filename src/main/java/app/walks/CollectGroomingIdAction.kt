/*
 * Appends a grooming response's id to a shared state list when invoked, adding an empty string if
 * the response or its id is null.
 */
package app.walks

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import kotlin.jvm.internal.Ref

class CollectGroomingIdAction(
    private val ids: Ref.ObjectRef<SnapshotStateList<String>>,
    private val response: ScheduledGroomingResponse?
) : () -> Unit {
    override fun invoke() {
        ids.element.add(response?.id ?: "")
    }
}
