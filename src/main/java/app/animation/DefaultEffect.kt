/*
 * Supplies a DrawableEffect whose draw does nothing, with priority 2, a zero duration and one
 * LinearInterpolator that every instance takes from the companion object.
 */
package app.animation

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.LinearInterpolator
import java.util.concurrent.TimeUnit

class DefaultEffect : DrawableEffect {
  @JvmField val priority: Int = 2
  @JvmField val duration: Long = DEFAULT_DURATION
  @JvmField val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR

  override fun getPriority(): Int = priority

  override fun getDuration(): Long = duration

  override fun getInterpolator(): TimeInterpolator = interpolator

  override fun draw(canvas: Canvas, point: PointF, paint: Paint) {}

  companion object {
    /**
     * TimeUnit.MILLISECONDS.toMillis(0) converts milliseconds to milliseconds, so the value is 0L.
     */
    @JvmField val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(0)
    @JvmField val DEFAULT_INTERPOLATOR = LinearInterpolator()
  }
}
