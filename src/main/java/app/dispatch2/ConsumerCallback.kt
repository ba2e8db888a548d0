/*
 * Adapts one object to several callback interfaces by casting target to whatever each method works
 * on. accept passes target as the error to a DRM event dispatcher, and evaluateCurve applies
 * target's RGB transfer curve. attachCompleter branches on kind between camera work and
 * texture-view work. A target of the wrong type for the interface in use fails with
 * ClassCastException when the method runs.
 */
package app.dispatch2

import android.graphics.ColorSpace
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.colorspace.DoubleOperator
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.Consumer
import n0.TextureViewImplementation
import pl.s_2
import app.dispatch.CaptureRequestOptionsUpdate
import app.dispatch2.Camera2CameraControl

/**
 * Same dispatch scheme as MultiCallback: target is the receiver, and kind selects the branch in
 * attachCompleter.
 */
class ConsumerCallback(val target: Any?, val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>, DoubleOperator, Consumer<Any>, cf.h_2.a_2, s_2.a_2 {

    override fun accept(value: Any) {
        // The cast runs before the dispatcher cast, so a non-Exception target fails before any
        // listener is notified.
        val error = target as Exception
        (value as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(error)
    }

    override fun evaluateCurve(x: Double): Double {
        val colorSpace = target as ColorSpace
        // A ColorSpace that is not RGB fails this cast, because only RGB spaces expose an oetf.
        return (colorSpace as ColorSpace.Rgb).oetf.applyAsDouble(x)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        // Kind 0 schedules work on control.executor; any other kind stores the completer in
        // nextFrameCompleter.
        when (kind) {
            0 -> {
                val control = target as Camera2CameraControl
                control.executor.execute(CaptureRequestOptionsUpdate(control, completer, 2))
                // CallbackToFutureAdapter uses the returned object only as a debug tag for the
                // future.
                return "addCaptureRequestOptions"
            }

            else -> {
                (target as TextureViewImplementation).nextFrameCompleter.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }
}
