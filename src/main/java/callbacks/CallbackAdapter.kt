/*
 * Implements several single-method listener interfaces in one class, choosing the behaviour from
 * the kind code given at construction. Each branch casts target to the type it expects, so a
 * mismatched kind and target fails with a ClassCastException only when the callback fires.
 */
package callbacks

import android.widget.Toast
import captions.TextCues
import com.torvavik.screens.chat.MainChatActivity
import concurrent.FutureBridge
import executors.ExecutorHolder
import futures.CommandRouter
import media.DataSource
import player.PlaybackEvents
import reporting.CrashReporter
import results.PendingResult
import tags.TagSet
import tasks.ErrorListener
import app.util3.AppUtils

/** Functional interfaces merged into a single reusable adapter. */
class CallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) :
    CommandRouter.CommandListener,
    FutureBridge.Resolver,
    DataSource.Consumer,
    ErrorListener {

    /**
     * Kind 0 stores the request as the surface's close request while holding the surface lock.
     * Every other kind forwards the pending result and the request to CrashReporter with the
     * shared executor. In both cases the returned string only labels the operation.
     */
    override fun onRequest(request: CommandRouter.CommandRequest): Any = when (kind) {
        0 -> {
            val surface = target as DeferredSurface
            synchronized(surface.lock) { surface.closeRequest = request }
            "DeferrableSurface-close($surface)"
        }
        else -> {
            val future = target as PendingResult
            CrashReporter.forward(false, future, request, ExecutorHolder.getExecutor())
            "nonCancellationPropagating[$future]"
        }
    }

    override fun invoke(o: Any?) {
        // Kind 3 delivers the target's text cues to the listener passed in as o, and any other
        // kind delivers the target tag set to it.
        when (kind) {
            3 -> {
                val cues = target as TextCues
                val listener = o as PlaybackEvents.Listener
                listener.onTextCues(cues)
            }
            else -> {
                val tags = target as TagSet
                (o as PlaybackEvents.Listener).onTagSet(tags)
            }
        }
    }

    /**
     * Target must be a MainChatActivity, which is used as the toast context before the exception
     * is reported.
     */
    override fun onError(e: Exception) {
        val activity = target as MainChatActivity
        Toast.makeText(activity, "Group has reached maximum capacity", Toast.LENGTH_SHORT).show()
        AppUtils.reportException(e)
    }
}
