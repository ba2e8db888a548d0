/*
 * A long-press listener that sets the shared Compose state flag to true. Returning true consumes
 * the event, so the default long-press handling does not run.
 */
package app.chat.ui

import android.view.View
import kotlin.jvm.internal.Ref

class PopupLongClickListener(
    private val showPopupState: Ref.ObjectRef<androidx.compose.runtime.MutableState<Boolean>>
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        showPopupState.element.value = true
        return true
    }
}
