package app.util3

import android.content.Context
import android.graphics.drawable.GradientDrawable

import com.app.sploot.R
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

object CardDrawables {
    @JvmStatic
    fun createCardBackground(context: Context): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.RECTANGLE)
        // Sizes are given in dp and scaled by screen density. At density 3.0, the radius 5 and
        // stroke 1 become 15 and 3 before rounding.
        drawable.setCornerRadius(
            (5 * context.getResources().getDisplayMetrics().density).roundToInt().toFloat()
        )
        val strokeWidth =
            (1 * context.getResources().getDisplayMetrics().density).roundToInt()
        drawable.setStroke(
            strokeWidth,
            ContextCompat.getColor(context, R.color.black_color)
        )
        return drawable
    }
}
