/*
 * Runs one of several actions that each take two objects, picking the action by the integer kind.
 * run casts first and second to the types its branch expects, so the kind and the arguments must
 * match or a ClassCastException follows. Some branches are wrapped in CrashShieldHandler checks: a
 * branch is skipped when its class is flagged as crashing, and any throwable it raises is passed
 * to the shield. Shared collections touched here are locked where the code synchronizes on them;
 * the session list and the listener list are changed without a lock.
 */
package app.task

import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DispatchQueue

import com.giphy.sdk.analytics.models.Session
import com.google.android.gms.internal.cast.Logger

import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class QueuedTask : Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 6 takes the last one.
     */
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    override fun run() {
        when (kind) {
            0 -> {
                (first as ListenerRegistry).listeners.add(second as ListenerRegistry.Listener)
            }
            1 -> {
                DispatchQueue.a(first as DispatchQueue, second as Runnable)
            }
            2 -> {
                val accessTokenAppId = first as s9.a_2
                val appEvent = second as s9.d_2
                // The event is added to its app's state while the shared collection is locked.
                // After that, unless the flush behavior is EXPLICIT_ONLY, a count above the
                // threshold in s9.j_2.b flushes at once with reason EVENT_THRESHOLD.
                if (!yc.CrashShieldHandler.isObjectCrashing(s9.j_2::class.java)) {
                    try {
                        val eventCollection = s9.j_2.c
                        synchronized(eventCollection) {
                            val eventState = eventCollection.c(accessTokenAppId)
                            eventState?.a(appEvent)
                        }
                        if (s9.n_2.a_2.b() != s9.l_2.b_2.EXPLICIT_ONLY && s9.j_2.c.b() > s9.j_2.b) {
                            s9.j_2.d(s9.r_2.EVENT_THRESHOLD)
                        } else if (s9.j_2.e == null) {
                            // Otherwise a flush runs after 15 seconds, but only if none is
                            // pending: the stored future in s9.j_2.e blocks a second schedule
                            // while it is non-null.
                            s9.j_2.e = s9.j_2.d.schedule(s9.j_2.f, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        yc.CrashShieldHandler.handleThrowable(e, s9.j_2::class.java)
                    }
                }
            }
            3 -> {
                val indexer = first as v9.f_2
                val indexingTask = second as TimerTask
                if (!yc.CrashShieldHandler.isObjectCrashing(v9.f_2::class.java)) {
                    try {
                        try {
                            // The old timer is cancelled before a new one is made, so only one
                            // timer per indexer runs the task: first at once, then every 1000 ms.
                            // A TimerTask can be scheduled only once, so passing a task that was
                            // already scheduled throws IllegalStateException, which is logged
                            // here.
                            indexer.c?.cancel()
                            indexer.d = null
                            val timer = Timer()
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            indexer.c = timer
                        } catch (e: Exception) {
                            Log.e(v9.f_2.e, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        yc.CrashShieldHandler.handleThrowable(e, v9.f_2::class.java)
                    }
                }
            }
            4 -> {
                val sessionStore = first as nd.c_2
                val session = second as Session
                // A session already in the list is ignored. A new one goes to the front, and the
                // oldest are cut from the back until at most 10 remain: adding an 11th to 10
                // stored sessions removes exactly one.
                if (!sessionStore.e.contains(session)) {
                    sessionStore.e.addFirst(session)
                    // keep at most 10 sessions, dropping the oldest
                    while (true) {
                        val sessions: LinkedList<Session> = sessionStore.e
                        if (sessions.size <= 10) {
                            break
                        }
                        sessions.removeLast()
                    }
                    sessionStore.a()
                }
            }
            5 -> {
                val activity = first as FragmentActivity
                val runnable = second as Runnable
                // Looks up the observer fragment by its tag. A new one is added under the same tag
                // only when none is found or the found one is being removed, so repeated calls on
                // one activity share a single fragment.
                var fragment = kl.a_2.a(
                    activity.supportFragmentManager.E("FirestoreOnStopObserverSupportFragment"),
                    kl.a_2.c_2::class.java,
                    "FirestoreOnStopObserverSupportFragment"
                ) as kl.a_2.c_2?
                if (fragment == null || fragment.isRemoving) {
                    fragment = kl.a_2.c_2()
                    val fragmentManager = activity.supportFragmentManager
                    val transaction = androidx.fragment.app.a_2(fragmentManager)
                    transaction.e(0, fragment, "FirestoreOnStopObserverSupportFragment", 1)
                    transaction.d()
                    val fragmentManager2 = activity.supportFragmentManager
                    fragmentManager2.y(true)
                    fragmentManager2.F()
                }
                val callbacks = fragment.b
                // The runnable is appended to the fragment's callback list while that list is
                // locked.
                synchronized(callbacks) { callbacks.a.add(runnable) }
            }
            6 -> {
                val stream = (first as pl.a_2.c_2).`this$0`
                val simpleName = stream.javaClass.simpleName
                val args = arrayOfNulls<Any>(2)
                // The stream's identity hash is logged in hex by %x, e.g. 255 prints as "(ff)",
                // together with the response, before the response is passed to the stream.
                args[0] = System.identityHashCode(stream)
                val response = second
                args[1] = response
                Logger.log(1, simpleName, "(%x) Stream received: %s", *args)
                stream.e(response)
            }
            else -> {
                val source = first as com.google.firebase.messaging.q_2
                val completion = second as cj.j_2
                // Any Exception thrown while getting the source's result is passed to the
                // completion's a method instead of escaping run.
                try {
                    completion.b(source.b())
                } catch (e: Exception) {
                    completion.a(e)
                }
            }
        }
    }

    /**
     * Arguments come in the order first, second, then kind.
     */
    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }
}
