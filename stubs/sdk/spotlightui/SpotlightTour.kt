/*
 * Stand-in for the spotlight library's tour (not served by the registry). start() dims the
 * activity with the background colour, leaves a rounded hole of the target's shape around its
 * anchor and shows the target's overlay view on top; finish() takes it all away again.
 */
package spotlightui

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class SpotlightTour private constructor(
    private val activity: Activity,
    private val targets: List<SpotlightTarget>,
    private val backgroundColor: Int,
    private val duration: Long,
    private val interpolator: TimeInterpolator?,
) {
    private var layer: FrameLayout? = null

    fun start() {
        val target = targets.firstOrNull() ?: return
        val root = activity.window.decorView as ViewGroup
        val layer = FrameLayout(activity).apply {
            addView(Dim(activity, target))
            target.overlay?.let { addView(it) }
            isClickable = true
            alpha = 0f
        }
        root.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layer.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start()
        this.layer = layer
    }

    fun finish() {
        val layer = layer ?: return
        (layer.parent as? ViewGroup)?.removeView(layer)
        this.layer = null
    }

    private inner class Dim(context: Context, private val target: SpotlightTarget) : View(context) {
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        init {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(backgroundColor)
            val anchor = target.anchor ?: return
            val shape = target.shape ?: return
            val at = IntArray(2).also { anchor.getLocationInWindow(it) }
            val cx = at[0] + anchor.width / 2f
            val cy = at[1] + anchor.height / 2f
            val rect = RectF(cx - shape.width / 2, cy - shape.height / 2, cx + shape.width / 2, cy + shape.height / 2)
            canvas.drawRoundRect(rect, shape.height / 4, shape.height / 4, clear)
        }
    }

    class Builder(private val activity: Activity) {
        private var targets: List<SpotlightTarget> = emptyList()
        private var backgroundColor = 0xCC000000.toInt()
        private var duration = 0L
        private var interpolator: TimeInterpolator? = null

        fun setTargets(targets: List<SpotlightTarget>) = apply { this.targets = targets }
        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun setDuration(duration: Long) = apply { this.duration = duration }
        fun setAnimation(interpolator: TimeInterpolator) = apply { this.interpolator = interpolator }
        fun build() = SpotlightTour(activity, targets, backgroundColor, duration, interpolator)
    }
}
