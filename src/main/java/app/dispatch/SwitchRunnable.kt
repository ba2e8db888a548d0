/*
 * Runs one deferred action chosen by kind, using two untyped arguments cast inside run(). The
 * branches answer whether the metering session is attached, forward a configure failure, attach a
 * resolver, requeue or drop events after a response code, report the network type, forward a
 * renderer error, store an App Check token, or restart remote streams after a reachability change.
 * The retry branch keeps its state in ConversionsRequests' static pending list and retry count, so
 * those values carry over between runs.
 */
package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import appcheck.AppToken
import appcheckimpl.AppCheckService
import appcheckimpl.StoredToken
import bridge.ConversionsRequests
import capture.state.SessionCallbackAdapter
import future.FutureAdapter
import `in`.juspay.hypersdk.core.JuspayServices
import org.json.JSONException
import org.json.JSONObject
import pending.PendingOperation
import playerutil.NetworkTypeWatcher
import playerutil.Platform
import remote.ConnectivityWatcher
import remote.RemoteSync
import rendering.RendererEvents
import stdlib.CollectionExtensions
import sync.ConnectionState

class SwitchRunnable(first: Any?, second: Any?, kind: Int) : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    init {
        this.kind = kind
        this.first = first
        this.second = second
    }

    override fun run() {
        when (kind) {
            0 -> {
                val cameraController = first as CameraImpl
                val latestListLiveData = second as FutureAdapter.Resolver
                val mCameraProvider = cameraController.meteringSession
                // With no metering session the resolver gets false; otherwise it gets whether that
                // session's id is currently attached.
                if (mCameraProvider == null) {
                    latestListLiveData.set(false)
                    return
                }
                latestListLiveData.set(
                    cameraController.attachState.isAttached(CameraImpl.meteringSessionId(mCameraProvider))
                )
                return
            }

            1 -> {
                val cb = first as SessionCallbackAdapter
                val session = second as CameraCaptureSession
                cb.delegate.onConfigureFailed(session)
                return
            }

            2 -> {
                val handleUnparsedException = first as PendingOperation
                val latestListLiveData2 = second as FutureAdapter.Resolver
                handleUnparsedException.attachResolver(latestListLiveData2)
                return
            }

            3 -> {
                val notificationType = first as Int?
                val partList = second as MutableList<Any?>
                // Accepted codes need no handling; retryable codes requeue the events up to 5 times
                if (!CollectionExtensions.contains(ConversionsRequests.acceptedCodes, notificationType)) {
                    // A code found in neither set is ignored, and the accepted set is checked
                    // first. For a retryable code, counts 0 to 4 put the events back at the front
                    // of the queue and add one. At count 5 the queue is cleared and the count goes
                    // back to 0 instead.
                    if (CollectionExtensions.contains(ConversionsRequests.retryCodes, notificationType)) {
                        if (ConversionsRequests.retryCount >= 5) {
                            ConversionsRequests.pendingEvents().clear()
                            ConversionsRequests.retryCount = 0
                        } else {
                            ConversionsRequests.pendingEvents().addAll(0, partList)
                            ConversionsRequests.retryCount++
                        }
                    }
                }
                return
            }

            4 -> {
                val networkResponseProvider = first as NetworkTypeWatcher
                val homeWidgetBadgeProvider = second as NetworkTypeWatcher.Listener
                val activeCount: Int
                // Only the read of the network type holds the lock; the listener is called after
                // the lock is released.
                synchronized(networkResponseProvider.lock) {
                    activeCount = networkResponseProvider.networkType
                }
                homeWidgetBadgeProvider.onNetworkTypeChanged(activeCount)
                return
            }

            5 -> {
                val taskCompletionSource = first as RendererEvents.Dispatcher
                val exc = second as Exception
                val settings = Platform.initMarker
                taskCompletionSource.listener.onError(exc)
                return
            }

            6 -> {
                val firebaseAppCheckService = first as AppCheckService
                val appCheckTokenResult = second as AppToken
                val appCheckTokenStore = firebaseAppCheckService.store
                // Stored tokens are saved as JSON under the default type; any other token keeps
                // only its raw value under the unknown type.
                val isBasicToken = appCheckTokenResult is StoredToken
                val localPrefs = appCheckTokenStore.prefs
                if (isBasicToken) {
                    val edit = localPrefs.edit()
                    val storedToken = appCheckTokenResult as StoredToken
                    var serialized: String?
                    try {
                        val json = JSONObject()
                        json.put("token", storedToken.token)
                        json.put("receivedAt", storedToken.receivedAt)
                        json.put("expiresIn", storedToken.expiresIn)
                        serialized = json.toString()
                    } catch (e2: JSONException) {
                        Log.e("ek.b", "Could not serialize token: " + e2.message)
                        // If serialization fails, the value written is null, and for
                        // SharedPreferences writing null under a key removes that key. The next
                        // load then finds the type without the token and loads nothing.
                        serialized = null
                    }
                    edit.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN")
                        .apply()
                    return
                }
                localPrefs.edit()
                    .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", appCheckTokenResult.tokenValue())
                    .putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN")
                    .apply()
                return
            }

            7 -> {
                val remoteStore = first as RemoteSync
                val connectivityType = second as ConnectivityWatcher.Status
                val containsWifiConnection =
                    connectivityType == ConnectivityWatcher.Status.REACHABLE
                val tracker = remoteStore.onlineTracker
                // A restart is skipped when the state already agrees with the news (REACHABLE
                // while ONLINE, or UNREACHABLE while OFFLINE) or when the network is disabled. For
                // example, REACHABLE while OFFLINE with the network enabled restarts the streams.
                if ((!containsWifiConnection || tracker.state != ConnectionState.ONLINE) &&
                    (connectivityType != ConnectivityWatcher.Status.UNREACHABLE || tracker.state != ConnectionState.OFFLINE) &&
                    remoteStore.networkEnabled
                ) {
                    com.google.android.gms.internal.cast.Logger.log(
                        1,
                        "RemoteStore",
                        "Restarting streams for network reachability change."
                    )
                    remoteStore.restartNetwork()
                    return
                }
                return
            }

            else -> {
                // Every kind other than 0 through 7, negative values included, takes this branch.
                val app2 = first as JuspayServices
                val host = second as androidx.fragment.app.q_2
                JuspayServices.c(app2, host)
                return
            }
        }
    }
}
