/*
 * Adapts one target to several callback interfaces, each method casting the target to its own
 * type. b clamps its input to the range e..f before passing it to n.b. onFailure shows a toast on
 * the location screen and hides the dialog and reports the error on the maps screen. The first
 * then builds a snapshot from a task's document, and the second delegates to cj.l_2.e.
 */
package app.dispatch

import android.hardware.camera2.CameraCharacteristics
import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationPermissionActivity
import com.torvavik.screens.dogWalking.MapsActivity
import app.util3.AppUtils

class ResultHandler2(
    val target: Any?,
    val kind: Int
) : w.c_2, j2.i_2, tl.a_2.a_3, cj.b_2, cj.i_2, OnFailureListener {
    override fun a(key: CameraCharacteristics.Key<*>?): Any? {
        return (target as t.u_2).a(
            key,
        )
    }

    /**
     * For example, with e = 0.0 and f = 1.0, an input of 1.4 reaches n.b as 1.0. coerceIn throws
     * IllegalArgumentException if e is greater than f.
     */
    override fun b(d: Double): Double {
        with(target as j2.r_2) {
            return n.b(
                d.coerceIn(
                    e,
                    f,
                ),
            )
        }
    }

    override fun d(provider: tl.b_2) {
        with(target as ok.c_2) {
            b.set(
                provider.get() as ok.a_2,
            )
        }
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            // Kind 6 shows the message as a toast. A null message becomes the text "null" through
            // toString().
            6 -> {
                Toast.makeText(
                    target as LocationPermissionActivity,
                    e.message.toString(),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            else -> {
                (target as MapsActivity).run {
                    dismissLoadingDialog()
                    AppUtils.reportException(e)
                }
            }
        }
    }

    override fun then(task: Task<*>): Any? {
        val reference = target as com.google.firebase.firestore.a_2
        // exists is true only when a document was returned and its g() is true. A missing document
        // is passed as null with exists false.
        val document = task.getResult() as nl.g?
        val exists = document != null && document.g()
        return il.g(
            reference.b,
            reference.a,
            document,
            true,
            exists,
        )
    }

    override fun then(o: Any?): Task<*> {
            return cj.l_2.e(
                target as com.google.firebase.remoteconfig.internal.a_2.a_3?,
            )
        }
}
