package app.walks

import android.widget.Toast
import networking.NetworkResponse

/** A walk cancelled from the upcoming-walks tab: on success the loader goes, a toast shows and the list reloads. */
class SelfWalkCallback(private val fragment: ResultCodes) : (Any) -> Unit {
    override fun invoke(result: Any) {
        if ((result as NetworkResponse<*>).type == NetworkResponse.ResponseType.SUCCESS) {
            fragment.dismissLoading()
            Toast.makeText(fragment.requireContext(), "Walk Cancelled", Toast.LENGTH_SHORT).show()
            fragment.loadWalks()
        }
    }
}
