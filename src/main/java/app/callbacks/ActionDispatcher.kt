/*
 * Routes callbacks from several libraries (AppsFlyer deep links, failure listeners, animations,
 * ExoPlayer listener events, Crashlytics analytics registration, future completers) through one
 * object. Each override casts `target` to the type it expects, so a dispatcher built with the
 * wrong target throws ClassCastException when that callback fires. `type` is read only by
 * onFailure, where it picks the error path. For deep links, a FOUND result is turned into an
 * AppsFlyerData, saved in the app's prefs under "APPSFLYER_DATA" and handed to the app before the
 * rest is logged.
 */
package app.callbacks

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.di.BaseActivity
import app.home.data.AppsFlyerData
import app.screenshot.legacy.WindowCompositor
import app.util3.AppUtils
import app.callbacks.b0_2
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.animation.AnimatableView
import com.torvavik.base.TorvavikApp
import com.torvavik.screens.dogWalking.MapsActivity
import hz.ConfigProvider
import java.util.concurrent.TimeUnit
import app.util5.f1_2
import app.util5.h1_2

class ActionDispatcher(val target: Any, val type: Int): CallbackToFutureAdapter.Resolver<Any?>, tc.l_2.a_2, ListenerSet.Event, AnimatableView.Listener, tl.a_2.a_3, DeepLinkListener, OnFailureListener, ri.c_2.c_3 {
    /**
     * Only a FOUND status touches app state; NOT_FOUND and error statuses only log. In the FOUND
     * branch, an exception inside either try block returns early and skips all logging after it.
     */
    override fun onDeepLinking(result: DeepLinkResult) {
        val this1 = target as TorvavikApp
        val status = result.status
        if(status === DeepLinkResult.Status.FOUND){
            val logger = r30.a_2.a
            logger.d("AppsFlyerSdk")
            logger.a("Deep link found")
            val deepLinkObj = result.deepLink
            try{
                logger.d("AppsFlyerSdk")
                logger.a("The DeepLink data is: $deepLinkObj")
                // Missing values become "" and a null deferred flag becomes false, so
                // AppsFlyerData never gets nulls; for example, a link without deep_link_sub1 is
                // stored with sub1 = "".
                var fruitName = deepLinkObj.deepLinkValue ?: ""
                var sub1 = deepLinkObj.getStringValue("deep_link_sub1") ?: ""
                var sub2 = deepLinkObj.getStringValue("deep_link_sub2") ?: ""
                var campaign = deepLinkObj.getCampaign() ?: ""
                var isDeferred = deepLinkObj.isDeferred ?: false
                var data = AppsFlyerData(fruitName, sub1, sub2, campaign, isDeferred)
                // The data is persisted before onAppsFlyerData runs, so if that call throws, the
                // stored copy remains and the catch returns.
                this1.getPrefs().putObject(data, "APPSFLYER_DATA")
                this1.onAppsFlyerData(data)
            }catch (e:Exception){
                logger.d("AppsFlyerSdk")
                logger.a("DeepLink data came back null")
                return
            }

            if(deepLinkObj.isDeferred!!){
                logger.d("AppsFlyerSdk")
                logger.a("This is a deferred deep link")
            }else{
                logger.d("AppsFlyerSdk")
                logger.a("This is a direct deep link")
            }

            try {
                var deepLinkResult = deepLinkObj.deepLinkValue
                var clickEvent = deepLinkObj.clickEvent
                logger.d("AppsFlyerSdk")
                logger.a("The DeepLink will route to: $deepLinkResult")
            }catch (e:Exception){
                logger.d("AppsFlyerSdk")
                logger.a("Custom param fruit_name was not found in DeepLink data")
                return
            }

            // The referrer ID is read from deep_link_sub2 only when the raw click event JSON
            // contains that key; otherwise only a not-found message is logged.
            if(deepLinkObj.clickEvent.has("deep_link_sub2")){
                var refID = deepLinkObj.getStringValue("deep_link_sub2")
                logger.d("AppsFlyerSdk")
                logger.a("The referrerID is: $refID")
            }else{
                logger.d("AppsFlyerSdk")
                logger.a("deep_link_sub2/Referrer ID not found")
            }

        }else if(status === DeepLinkResult.Status.NOT_FOUND){
            val logger = r30.a_2.a
            logger.d("AppsFlyerSdk")
            logger.a("Deep link not found")
        }else{
            // Any status other than FOUND or NOT_FOUND lands here, and the result's error is put
            // into the log text.
            var derror = result.error
            val logger = r30.a_2.a
            logger.d("AppsFlyerSdk")
            logger.a("There was an error getting Deep Link data: $derror")
        }
    }

    /**
     * Stores the bitmap as the app icon on the context of ConfigProvider's singleton, exactly as
     * given, including null.
     */
    override fun a(bitmap: Bitmap?) {
        target as WindowCompositor.SnapshotTag as r9.r_2
        ConfigProvider.getInstance().context.appIcon = bitmap
    }

    /**
     * Type 6 accepts any Context; every other type needs a MapsActivity, whose loading dialog is
     * dismissed before the exception is reported and the same toast is shown.
     */
    override fun onFailure(exception: Exception) {
         when(type){
             6 -> {
                 val context = target as Context
                 AppUtils.reportException(exception)
                 AppUtils.showToast(context, "Something Went Wrong")
             }
             else -> {
                 val activity: BaseActivity = target as MapsActivity
                 activity.dismissLoadingDialog()
                 AppUtils.reportException(exception)
                 AppUtils.showToast(activity, "Something Went Wrong")
             }
         }
    }

    /**
     * Starts the target Animator again each time the view reports the end of its animation.
     */
    override fun onAnimationEnd() {
        val animator = target as Animator
        animator.start()
    }

    /**
     * Does nothing when disabled. When enabled, the report built from the target string is
     * forwarded only if its b and c fields are both non-null. Any exception is swallowed, so a bad
     * message is silently dropped.
     */
    override fun f(enabled: Boolean) {
        val message = target as String
        if (enabled) {
            try {
                val report = zc.a_2(message)
                if (report.b != null && report.c != null) {
                    vc.g.f(report.a, report.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * ListenerSet calls this once per registered listener, and each one receives the same n value
     * from the target.
     */
    override fun invoke(event: Any?) {
        val playbackInfo = target as f1_2
        val listener = event as h1_2.c_2
        listener.Y(playbackInfo.n)
    }

    /**
     * Tries to register the listener under the "clx" origin first and falls back to "crash"; a
     * null reference from both is logged as an already registered listener.
     */
    override fun d(handle: tl.b_2) {
        val holder = target as nk.a_2
        val analyticsConnector = handle.get() as bk.a_2
        val analyticsProxy = pk.e_2(analyticsConnector)
        val listener = nk.b_2()
        var reference = analyticsConnector.d("clx", listener)
        if (reference == null) {
            reference = analyticsConnector.d("crash", listener)
            if (reference != null) {
                Log.w("FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null)
            }
        }
        if (reference != null) {
            val proxy = pk.d_2()
            val timeoutProxy = pk.c_2(analyticsProxy,
                TimeUnit.MILLISECONDS)
            // Both the listener and the holder get the same proxy pair while the holder's lock is
            // held, so no other code synchronizing on the holder sees a half-updated state.
            synchronized(holder){
                val iterator = holder.c.iterator()
                while (iterator.hasNext()) {
                    proxy.a = iterator.next() as qk.a_2
                }

                listener.b = proxy
                listener.a = timeoutProxy
                holder.b = proxy
                holder.a = timeoutProxy
            }
        } else {
            Log.w("FirebaseCrashlytics",
                "Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    /**
     * Keeps the completer on the command so it can resolve the future later;
     * CallbackToFutureAdapter uses the returned string as the future's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val command = target as b0_2
        command.f = completer
        return "RequestCompleteFuture"
    }
}
