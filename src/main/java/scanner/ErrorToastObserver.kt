/*
 * Observer for error messages: each emitted string sets the shared loading state to false and is
 * shown as a short toast.
 */
package scanner

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

internal class ErrorToastObserver(private val sheet: RenewalBottomSheet, private val loadingState: MutableState<Boolean>) : Observer<String> {

    override fun onChanged(it: String) {
        loadingState.value = false
        Toast.makeText(sheet.requireContext(), it, Toast.LENGTH_SHORT).show()
    }
}
