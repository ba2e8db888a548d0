/*
 * When invoked, removes the key from whichever snapshot list the shared reference holds at that
 * moment.
 */
package app.home.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

class RemoveKeyAction(
    private val keysRef: Ref.ObjectRef<SnapshotStateList<String>>,
    private val key: String,
) : () -> Unit {
    override fun invoke() {
        keysRef.element.remove(key)
    }
}
