/*
 * Serves several callback interfaces from one object, casting [owner] to the type each callback
 * needs. Camera characteristic lookups and player event notifications are passed straight through,
 * and a refresh reloads a walks fragment. [kind] only matters in onError, where 3 shows a toast
 * and any other value clears a fetching flag. The continuation turns a registration response
 * bundle into a string result or an IOException.
 */
package app.dispatch

import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import camera.CharacteristicsReader
import characteristics.CharacteristicsProvider
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.login.ui.MainActivity
import events.DataSource
import events.Flags
import player.PlayerContract
import player.PlayerImpl
import tasks.ErrorListener
import walks.WalksFragment
import java.io.IOException

/** Callback target for several listener types; [kind] selects the behaviour of [onError]. */
class ResultHandler(val owner:Any?,val kind:Int) :CharacteristicsProvider,DataSource.FinishListener,Continuation<Any?, Any>,ErrorListener,SwipeRefreshLayout.OnRefreshListener{
    override fun get(key: CameraCharacteristics.Key<*>): Any? {
        val x = owner as CharacteristicsReader;
        return x.get(key)
    }

    override fun onIterationFinished(o: Any?, l: Flags) {
        val b = owner as PlayerImpl
        val c = o as PlayerContract.Listener
        // The flags are wrapped in a PlayerContract.Events and delivered to the listener passed as
        // o.
        c.onEvents(PlayerContract.Events(l))
    }

    override fun onRefresh() {
        val b = owner as WalksFragment
        b.reload()
    }

    override fun onError(e: Exception) {
        when (kind) {
            3 -> {
                val s = owner as MainChatActivity
                Toast.makeText(s, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val s = owner as MainActivity
                s.isFetching = false
            }
        }
    }

    override fun then(p0: Task<Any?>): Any {
        val j = owner as com.google.firebase.messaging.RegistrationRpcClient;
        // getResult rethrows an IOException failure of the task directly, and a null bundle is
        // reported as SERVICE_NOT_AVAILABLE.
        val b = p0.getResult(IOException::class.java) as Bundle?;
        if (b == null) {
            throw IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are checked in order: registration_id wins over unregistered, and error is read
        // only when both are absent.
        var res = b.getString("registration_id")
        if (res != null) return res;
        res = b.getString("unregistered");
        if (res != null) return res;
        val err = b.getString("error");
        // RST maps to INSTANCE_ID_RESET, any other error string becomes the exception message, and
        // a bundle with none of the three keys is logged and reported as SERVICE_NOT_AVAILABLE.
        if ("RST" == err) {
            throw IOException("INSTANCE_ID_RESET");
        } else {
            if (err != null) {
                throw IOException(err);
            } else {
                Log.w("FirebaseMessaging", "Unexpected response: " + b, Throwable());
                throw IOException("SERVICE_NOT_AVAILABLE");
            }
        }
    }
}
