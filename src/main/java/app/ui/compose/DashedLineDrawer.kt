package app.ui.compose

import android.graphics.DashPathEffect
import k2.f_2

class DashedLineDrawer(private val color: Long,
    private val dashLength: Float,
) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        // The gap equals the dash length, so a dash length of 4f gives 4 on, then 4 off, along the
        // line.
        val gapLength = dashLength
        val pathEffect = i2.j_2(DashPathEffect(floatArrayOf(dashLength, gapLength), 0f))
        // horizontal dashed line across the full width, 0.5dp thick
        f_2.s0(
            scope,
            color,
            h2.e_2.a(0f, 0f),
            h2.e_2.a(h2.j_2.d(scope.d()), 0f),
            scope.d1(0.5f),
            0,
            pathEffect,
            464
        )
    }
}
