package app.util3

import android.content.Context
import android.graphics.drawable.GradientDrawable

import com.app.sploot.R
import com.google.android.gms.internal.cast.q0

object CardDrawables {
    @JvmStatic
    fun createCardBackground(context: Context): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.RECTANGLE)
        // Sizes are given in dp and scaled by screen density. At density 3.0, the radius 5 and
        // stroke 1 become 15 and 3 before q0.c.
        drawable.setCornerRadius(
            q0.c(5 * context.getResources().getDisplayMetrics().density).toFloat()
        )
        val strokeWidth =
            q0.c(1 * context.getResources().getDisplayMetrics().density)
        drawable.setStroke(
            strokeWidth,
            g4.a_2.d_2.a(context, R.color.black_color)
        )
        return drawable
    }
}
