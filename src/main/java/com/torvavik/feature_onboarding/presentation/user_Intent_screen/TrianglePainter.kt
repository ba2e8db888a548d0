/*
 * Draw callback for Compose canvases that builds a triangle path from the current draw size and
 * fills it with one fixed color.
 */
package com.torvavik.feature_onboarding.presentation.user_Intent_screen

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

// Fills an upward-pointing triangle spanning the whole canvas
object TrianglePainter : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The path is rebuilt on every draw, so the shape follows size changes. On a 100x80 canvas
        // the points are (50,0), (0,80) and (100,80).
        val path = Path().apply {
            moveTo(drawScope.size.width / 2f, 0f)
            lineTo(0f, drawScope.size.height)
            lineTo(drawScope.size.width, drawScope.size.height)
            close()
        }
        drawScope.drawPath(path, Color(0xFF5B2C06))
    }
}
