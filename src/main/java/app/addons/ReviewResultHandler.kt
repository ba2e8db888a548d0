package app.addons

import android.content.Context
import android.widget.Toast
import r1.z1_2

class ReviewResultHandler(val context: Context, val resultState: z1_2<Int>) : (Boolean) -> Unit {
  override fun invoke(success: Boolean) {
    // On failure the state stays unchanged and only a toast is shown.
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
