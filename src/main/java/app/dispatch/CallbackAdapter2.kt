/*
 * Adapts one target to four callback interfaces, each method casting the target to its own type.
 * On the chat screen, onFailure hides the loading dialog, reports the exception and shows its
 * localized message as a short toast. attachCompleter starts an auto-exposure precapture. If the
 * camera control is inactive it fails the completer at once; otherwise it submits a single capture
 * request that carries the completer. In both cases it then sets the pipeline's b.b flag and
 * returns a debug tag.
 */
package app.dispatch

import android.hardware.camera2.CaptureRequest
import android.widget.Toast
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.OnFailureListener
import com.torvavik.screens.chat.MainChatActivity
import java.util.Collections
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import app.util3.AppUtils

class CallbackAdapter2(
    val target: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, z.d0_2.a_2, OnFailureListener, EventListener.Factory {
    override fun a(request: z.d1_2?) {
        (target as z.d0_2.a_2).a(request)
    }

    override fun create(call: Call) = Util.b(
        target as EventListener?,
        call,
    )

    override fun onFailure(e: Exception) {
        with(target as MainChatActivity) {
            dismissLoadingDialog()
            AppUtils.reportException(e)
            Toast.makeText(
                this,
                e.localizedMessage,
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val pipeline = target as s.r0_2.a_2
            val control = pipeline.a.h
            // When control.c is false, no request is issued and the completer fails immediately.
            // The flag at the end of the method is still set.
            if (!control.c) {
                completer.setException(
                    z.k_2(
                        "Camera is not active.",
                    ),
                )
            } else {
                val builder = c0.e0_2.a_2()
                builder.c = control.d
                builder.f = true
                // The option sets CONTROL_AE_PRECAPTURE_TRIGGER to 1, which is
                // CONTROL_AE_PRECAPTURE_TRIGGER_START in Camera2.
                val options = c0.a1_2.O()
                options.R(r.a_2.N(
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                ), 1,
                )
                builder.c(
                    r.a_2(
                        c0.e1_2.N(options),
                    ),
                )
                // The completer travels with the request inside s.j2_2, so it is resolved by that
                // callback rather than by this method.
                builder.b(
                    s.j2_2(completer),
                )
                control.a.q(
                    Collections.singletonList(
                        builder.d(),
                    ),
                )
            }
            // Runs whether or not the camera was active, so the flag is set even when the
            // completer has already failed.
            pipeline.b.b = true
            return "AePreCapture"
    }
}
