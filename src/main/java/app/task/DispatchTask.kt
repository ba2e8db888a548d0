/*
 * Runs one of several actions that each take up to three objects, picking the action by the
 * integer kind. run casts first, second and third to the types its branch expects, so each kind
 * must be built with matching arguments, or a ClassCastException follows. Some branches are
 * wrapped in CrashShieldHandler checks: a branch is skipped entirely when its class is flagged as
 * crashing, and any throwable it raises is handed to the shield instead of escaping.
 */
package app.task

import android.content.Context
import android.os.Bundle

import com.appsflyer.internal.AFc1sSDK

class DispatchTask : Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 3 takes the last one.
     */
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    override fun run() {
        when (kind) {
            0 -> {
                val registry = first as ListenerRegistry
                val runnable = second as Runnable
                val runnable2 = third as Runnable
                // Exactly one of the two runnables runs, chosen by whether the registry is active
                // at this moment.
                if (registry.isActive) {
                    runnable.run()
                } else {
                    runnable2.run()
                }
            }
            1 -> {
                (first as EntryDispatcher).dispatch(second as EntryEvent, third as Map.Entry<*, *>)
            }
            2 -> {
                AFc1sSDK.d(first as AFc1sSDK, second as Throwable, third as String)
            }
            3 -> {
                val application = first as Context
                val preferencesName = second as String
                val applicationId = third as String
                // Sends a MOBILE_APP_INSTALL event at most once for each applicationId, keyed in
                // the named preferences as "pingForOnDevice" plus the id, e.g.
                // "pingForOnDevice123" for id "123". A stored value of 0, which is also what a
                // missing key returns, means the event has not been sent yet.
                if (!yc.CrashShieldHandler.isObjectCrashing(ca.a_2::class.java)) {
                    try {
                        val sharedPreferences = application.getSharedPreferences(preferencesName, 0)
                        val stringBuilder = StringBuilder()
                        stringBuilder.append("pingForOnDevice")
                        stringBuilder.append(applicationId)
                        val appIndexingString = stringBuilder.toString()
                        if (sharedPreferences.getLong(appIndexingString, 0L) == 0L) {
                            if (!yc.CrashShieldHandler.isObjectCrashing(ca.c_2::class.java)) {
                                try {
                                    ca.c_2.a.b(ca.c_2.a_2.MOBILE_APP_INSTALL, applicationId, emptyList())
                                } catch (e: Throwable) {
                                    yc.CrashShieldHandler.handleThrowable(e, ca.c_2::class.java)
                                }
                            }
                            // The current time is stored even when the send above threw, because
                            // the inner catch swallows that error, so no later run retries the
                            // send.
                            val edit = sharedPreferences.edit()
                            edit.putLong(appIndexingString, System.currentTimeMillis())
                            edit.apply()
                        }
                    } catch (e: Throwable) {
                        yc.CrashShieldHandler.handleThrowable(e, ca.a_2::class.java)
                    }
                }
            }
            else -> {
                val handler = first as dd.b_2
                val request = second as dd.s_2.d_2
                val bundle = third as Bundle
                // On success o gets the bundle and a null error; if an r9.l_2 is thrown, o gets a
                // null bundle and the exception instead.
                try {
                    handler.j(bundle, request)
                    handler.o(request, bundle, null)
                } catch (e: r9.l_2) {
                    handler.o(request, null, e)
                }
            }
        }
    }

    /**
     * Arguments come in the order first, second, third, then kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }
}
