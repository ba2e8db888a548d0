/*
 * Adds the attribute's tag to the list behind the Ref when absent and removes it when present; the
 * list is fetched through the Ref on every call.
 */
package com.torvavik.screens.dogWalking

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

class ToggleAttributeTagThree(
    private val tagSetState: Ref.ObjectRef<SnapshotStateList<String>>,
    private val attributes: PetAttributes
) : Function0<Unit> {
    override fun invoke() {
        if (tagSetState.element.contains(attributes.tag)) {
            tagSetState.element.remove(attributes.tag)
        } else {
            tagSetState.element.add(attributes.tag)
        }
    }

}
