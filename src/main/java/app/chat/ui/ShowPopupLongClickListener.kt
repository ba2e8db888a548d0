/*
 * A long press sets the shared popup flag to true. Returning true marks the event as consumed.
 */
package app.chat.ui

import android.view.View
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ShowPopupLongClickListener(private val popupState: Ref.ObjectRef<MutableState<Boolean>>) : View.OnLongClickListener {
    override fun onLongClick(p1: View): Boolean {
        popupState.element.value = true
        return true
    }
}
