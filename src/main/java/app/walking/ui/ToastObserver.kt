/*
 * Shows each emitted string as a short toast. requireContext throws if the fragment is detached.
 */
package app.walking.ui

import android.widget.Toast
import androidx.lifecycle.Observer

internal class ToastObserver(
    private val fragment: WalkBottomSheetFragment,
) : Observer<String> {
    override fun onChanged(it: String) {
        Toast.makeText(fragment.requireContext(), it, 0).show()
    }
}
