/*
 * Bundles several callbacks in one class. Kind chooses what accept does: kind 1 gates a call on a
 * FirebaseMessaging data object, kind 2 hands a nullable Boolean to RemoteConfigManager, and any
 * other kind passes the data to a Callback. invoke ignores kind and forwards a PlaybackSnapshot's
 * state and active flag to a listener.
 */
package app.util5

import callbacks.Callback
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.g0_2
import com.google.firebase.perf.config.RemoteConfigManager
import events.DataSource
import java.util.function.Consumer

class CallbackAdapter(val target: Any, val kind: Int) :
    DataSource.Consumer,
    Consumer<Any?> {

    override fun accept(data: Any?) {
        when (kind) {
            1 -> {
                val target = target as FirebaseMessaging
                val ui = data as g0_2
                val g = target.g
                // stored flag, or the app-wide default when none is stored
                val isAutoInit = synchronized(g) {
                    g.a()
                    g.c ?: target.a.j()
                }
                // Goes on only when the auto-init value is true and ui.h.a() is non-null.
                if (isAutoInit && ui.h.a() != null) {
                    var pending = false
                    // The flag is read under ui's own lock, and e(0L) runs only while that flag is
                    // false.
                    synchronized(ui) { pending = ui.g }
                    if (!pending) {
                        ui.e(0L)
                    }
                }
            }
            2 -> {
                RemoteConfigManager.a(
                    target as RemoteConfigManager,
                    data as Boolean?
                )
            }
            else -> {
                val f = target as Callback<Any?, Any?>
                f.invoke(data)
            }
        }
    }

    override fun invoke(i: Any?) {
        val scope = target as PlaybackSnapshot
        val m = i as PlaybackControl.Listener
        m.onStateChanged(scope.state, scope.active)
    }
}
