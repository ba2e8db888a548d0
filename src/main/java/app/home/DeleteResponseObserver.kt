/*
 * On each delete response it stores the value in Compose state and raises both the Compose flag
 * and the plain boolean holder. Only then does it run onDeleted, so the callback sees the updated
 * values.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.networking.api.DeleteResponse
import kotlin.jvm.internal.Ref

class DeleteResponseObserver(
    private val handledFlag: Ref.BooleanRef,
    private val onDeleted: () -> Unit,
    private val deleteResponseState: MutableState<DeleteResponse?>,
    private val flagState: MutableState<Boolean>
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val value: DeleteResponse = o as DeleteResponse
        deleteResponseState.value = value
        flagState.value = true
        handledFlag.element = true
        onDeleted()
    }
}
