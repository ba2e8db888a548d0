/*
 * Handles the cancel-walk result. Only a response whose type has ordinal 0 hides loading, shows a
 * Walk Cancelled toast and reloads the walks; any other type does nothing.
 */
package app.walks

import android.widget.Toast
import kotlin.jvm.functions.Function1
import networking.NetworkResponse

class WalkCancelCallback(private val fragment: PlansFragment) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        if ((result as NetworkResponse<*>).type.ordinal == 0) {
            fragment.hideLoading()
            Toast.makeText(fragment.requireContext(), "Walk Cancelled", 0).show()
            fragment.refreshWalks()
        }
    }
}
