package com.torvavik.feature_user_profile.presentation.delete_account_screen

import android.graphics.DashPathEffect
import dj.e_2
import k2.f_2
import k2.j_2
import theme.AppColors

object DashedLineCanvasDrawer : (f_2) -> Unit {
    override fun invoke(drawScope: f_2) {
        val strokeWidthPx = drawScope.d1(1.5f)
        // Dash and gap get equal inputs of 4, giving an even pattern; phase 0 starts it at the
        // path origin.
        val pathEffect = i2.j_2(
            DashPathEffect(
                floatArrayOf(
                    drawScope.d1(4f),
                    drawScope.d1(4f),
                ),
                drawScope.d1(0f),
            ),
        )
        val stroke = j_2(
            width = strokeWidthPx,
            pathEffect = pathEffect,
        )
        // Equal x and y radius inputs give circular corners.
        drawScope.R0(
            color = AppColors.dashedBorder,
            cornerRadius = e_2.a(
                drawScope.d1(12f),
                drawScope.d1(12f),
            ),
            style = stroke,
        )
    }
}
