/*
 * Under F.p's monitor, passes the view to F.a's b method when F.a is non-null; otherwise it keeps
 * the view weakly in F.f, skipping views already listed.
 */
package com.microsoft.clarity.a

import android.view.View
import java.lang.ref.WeakReference

internal class MaskViewAction(
    val view: View
) : () -> Unit {
    override fun invoke() {
        synchronized(F.p) {
            val session = F.a
            if (session != null) {
                session.b(view)
            } else {
                if (F.f.none { it.get() == view }) {
                    F.f.add(WeakReference(view))
                }
            }
        }
    }
}
