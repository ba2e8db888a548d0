/*
 * Shows each error string emitted by an observed LiveData as a short toast in the bookings
 * fragment.
 */
package app.walks

import android.widget.Toast
import androidx.lifecycle.Observer

class ErrorToastObserver(private val fragment: WalkBookingsFragment) : Observer<String?> {
    override fun onChanged(errorString: String?) {
        Toast.makeText(fragment.requireContext(), errorString, Toast.LENGTH_SHORT).show()
    }
}
