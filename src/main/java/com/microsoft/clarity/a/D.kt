package com.microsoft.clarity.a

import android.view.View
import java.lang.ref.WeakReference

internal class D(
    val a: View
) : () -> Unit {
    override fun invoke() {
        synchronized(F.p) {
            val session = F.a
            if (session != null) {
                session.b(a)
            } else {
                // Without a session, the view is added only once. Weak references still let it be
                // garbage collected.
                if (F.f.none { it.get() == a }) {
                    F.f.add(WeakReference(a))
                }
            }
        }
    }
}
