package app.animation

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/** An effect drawn at a point, animated over a duration with an interpolator. */
interface DrawableEffect {
    fun getPriority(): Int
    fun getDuration(): Long
    fun getInterpolator(): TimeInterpolator
    /**
     * Draws at point with the caller's paint; duration and interpolator set the animation timing.
     */
    fun draw(canvas: Canvas, point: PointF, paint: Paint)
}
