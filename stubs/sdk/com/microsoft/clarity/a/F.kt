// Stand-in for Microsoft Clarity (not served): the SDK's session state. No session is started
// here (a stays null), so callbacks and views to mask are kept as the SDK keeps them before a start.
package com.microsoft.clarity.a

import android.util.Log
import android.view.View
import com.microsoft.clarity.models.telemetry.ErrorType
import java.lang.ref.WeakReference

internal object F {
    val p = Any()
    var a: Session? = null
    var n: Function1<*, *>? = null
    var m = false
    val f = ArrayList<WeakReference<View>>()

    fun a(exception: Exception, errorType: ErrorType) {
        Log.w("Clarity", errorType.name, exception)
    }

    /** A running session: [a] holds its callbacks, b() masks a view. */
    class Session {
        val a = Callbacks()
        val masked = ArrayList<WeakReference<View>>()

        fun b(view: View) {
            masked.add(WeakReference(view))
        }
    }

    class Callbacks {
        var sessionStarted: Function1<*, *>? = null

        fun a(callback: Function1<*, *>) {
            sessionStarted = callback
        }
    }
}
