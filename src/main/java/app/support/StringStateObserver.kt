/*
 * Copies each value emitted to it into the MutableState held by subjectRef, so composables reading
 * that state recompose.
 */
package app.support

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

internal class StringStateObserver(
    private val subjectRef: Ref.ObjectRef<MutableState<String>>,
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // The cast is to non-null String, so a null or non-String emission throws
        // ClassCastException or NullPointerException.
        subjectRef.element.value = it as String
    }


}
