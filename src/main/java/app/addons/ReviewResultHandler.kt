/*
 * Reports the outcome of a review attempt: success sets the shared state to 1, while failure shows
 * a short toast and leaves the state unchanged.
 */
package app.addons

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
class ReviewResultHandler(val context: Context, val resultState: MutableState<Int>) : (Boolean) -> Unit {
  override fun invoke(success: Boolean) {
    if (success) {
      resultState.value = 1
    } else {
      Toast.makeText(
        context,
        "Sorry, something went wrong. Please try again later.",
        Toast.LENGTH_SHORT
      ).show()
    }
  }
}
