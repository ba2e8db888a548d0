/*
 * Appends one grooming response's id to the list the holder points to at call time; a null
 * response or id adds an empty string, and repeats are not filtered.
 */
package app.walks

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import kotlin.jvm.internal.Ref

class GroomingIdCollector(val idsHolder: Ref.ObjectRef<SnapshotStateList<String>>,
                          val response: ScheduledGroomingResponse?
) : () -> Unit {
    override fun invoke() {
        idsHolder.element.add(response?.id ?: "")
    }


}
