/*
 * Bridges two callback interfaces onto one receiver and payload pair. onBitmap counts down a
 * capture session's latch and forwards the bitmap. onRequest stores the request in an
 * AtomicReference and returns a label built from a hash code.
 */
package surface.tasks

import android.graphics.Bitmap
import app.privacy.BitmapCallback
import futures.CommandRouter as CallbackFutures
import snapshot.CaptureSession
import java.util.concurrent.atomic.AtomicReference

class BitmapCallbackAdapter(val receiver: Any, val payload: Any) : CallbackFutures.CommandListener,
    BitmapCallback {
  override fun onBitmap(bitmap: Bitmap) {
    val session = receiver as CaptureSession
    val callback = payload.let {
      it as BitmapCallback
    }
    with(session) {
      // The latch is released before the callback runs.
      latch.countDown()
      callback.onBitmap(bitmap)
    }
  }

  override fun onRequest(request: CallbackFutures.CommandRequest): Any {
    val session = receiver as CameraFrame
    val invalidationTrackerImpl = payload.let {
      it as AtomicReference<CallbackFutures.CommandRequest>
    }
    with(session) {
      invalidationTrackerImpl.set(request)
      return "SurfaceRequest-surface-recreation(" + session.hashCode() + ")"
    }
  }
}
