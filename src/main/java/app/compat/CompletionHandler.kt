/*
 * Bundles two callbacks whose behaviour is set by target and kind, both fixed at construction. As
 * a listener-set event, kind 0 hands target to the listener's f method and other kinds do nothing.
 * On task completion, kind 0 forwards the token to WebEngage, AppsFlyer and Freshchat and then
 * saves it in the app's preferences.
 */
package app.compat

import androidx.camera.core.ImageProxy
import com.appsflyer.AppsFlyerLib
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.torvavik.base.TorvavikApp
import com.webengage.sdk.android.WebEngage
import app.util3.AppUtils

class CompletionHandler(private val target: Any?, private val kind: Int) :
    ListenerSet.Event<af.b_2>, OnCompleteListener<Any> {

    /**
     * The eventTime argument is discarded; only target and kind are kept.
     */
    constructor(eventTime: af.b_2.a_2?, target: Any?, kind: Int) : this(target, kind)

    override fun invoke(listener: af.b_2) {
        when (kind) {
            0 -> listener.f(target as ze.e1_2)
            else -> {
            }
        }
    }

    /**
     * Kind 0 expects target to be TorvavikApp and the task result to be a token String. Other kinds
     * close an ImageProxy.
     */
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> {
                val app = target as TorvavikApp
                // The result is read only when task.q() is true; otherwise the callback ends
                // without any effect.
                if (task.q()) {
                    try {
                        val token = task.result as String?

                        WebEngage.get().setRegistrationID(token)
                        AppsFlyerLib.getInstance().updateServerUninstallToken(app, token)
                        // Freshchat gets an empty string for a null token, while the two calls
                        // above receive the null as is.
                        Freshchat.getInstance(app).setPushRegistrationToken(token ?: "")

                        // A null result makes this non-null cast throw, so the catch below prints
                        // and reports it.
                        app.getSharedPrefs().putString("FCM_TOKEN", task.result as String)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    }
                }
            }
            else -> {
                val imageProxy = target as ImageProxy
                imageProxy.close()
            }
        }
    }
}
