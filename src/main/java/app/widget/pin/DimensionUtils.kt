/*
 * Converts dp to pixels using the display density, truncating the result: 3dp at density 1.5 gives
 * 4.5, returned as 4.
 */
package app.widget.pin

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object DimensionUtils {
    fun dpToPx(context: Context, dp: Int): Int {
        val r: Resources = context.resources
        val px: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics
        )
        return px.toInt()
    }
}
