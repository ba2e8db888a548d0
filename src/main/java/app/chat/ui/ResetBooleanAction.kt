/*
 * When called, sets the boolean state held in the ref to false, reading the ref at that moment.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ResetBooleanAction(val ref: Ref.ObjectRef<MutableState<Boolean>>) : () -> Unit {
    override fun invoke() {
        ref.element.value = false
    }
}
