/*
 * Runs one deferred callback chosen by the integer kind, using two untyped arguments supplied at
 * construction. Each branch of run() casts first and second to the types it expects and then does
 * one thing. The branches forward camera session events, release a pending surface request, fan a
 * value out to listeners, complete a request batch, send an app event, update a back button's
 * visibility, load a stored App Check token, or register a provider. The caller must pair each
 * kind with matching argument types. The branches share no state beyond the objects passed in.
 */
package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import android.util.Pair
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.LiveData
import appcheckimpl.AppCheckService
import appcheckimpl.StoredToken
import appcheckimpl.TokenStore
import appevents.LoggedEvent
import camcore.SurfaceRequestHandle
import com.microsoft.clarity.f.N
import components.LazyCollection
import gifdialog.GifDialogFragment
import helpers.TokenTypes
import holders.ValueHolder
import `in`.juspay.hypersdk.core.SdkTracker
import inject.ValueProvider
import listeners.ValueListener
import ondevice.OnDeviceProcessor
import ondevice.RemoteService
import org.json.JSONObject
import preview.NotInUseHandler
import preview.TextureSurfaceView
import safety.CrashGuard
import sdkcore.Request
import sdkcore.RequestBatch
import sdkcore.Response
import stdlib.ListBuilders
import taskkit.TaskSource

/**
 * The arguments are kept untyped and are cast only inside run(), so a kind paired with the wrong
 * argument types fails with ClassCastException on the thread that runs this, not at construction.
 */
class CallbackRunnable(first: Any?, second: Any?, kind: Int) : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    init {
        this.first = first
        this.second = second
        this.kind = kind
    }

    public override fun run() {
        when (this.kind) {
            0 -> {
                val collectionList = this.first as CaptureSessionBase
                val onCollectionCreatedListener =
                    this.second as CaptureSession
                collectionList.stateCallback.onClosed(onCollectionCreatedListener)
                return
            }

            1 -> {
                val cb = this.first as capture.state.SessionCallbackAdapter
                val session = this.second as CameraCaptureSession
                cb.delegate.onActive(session)
                return
            }

            2 -> {
                val view = this.first as TextureSurfaceView
                val request = this.second as SurfaceRequestHandle
                val pending = view.pendingRequest
                // The identity check clears the view's pending request and release future only
                // when they still belong to this request, so a newer request that replaced it is
                // left alone.
                if (pending != null && pending === request) {
                    view.pendingRequest = null
                    view.releaseFuture = null
                }
                val listener = view.notInUseListener
                // The not-in-use listener fires at most once, because it is cleared right after it
                // is called; if none is set, nothing else happens.
                if (listener != null) {
                    (listener as NotInUseHandler).onNotInUse()
                    view.notInUseListener = null
                    return
                }
                return
            }

            3 -> {
                val slotNetworkResponseListeners = this.first as List<ValueListener>
                val slotRequest = this.second as ValueHolder
                // The holder's value is read again for each listener, and listeners are called in
                // list order; an empty list makes this a no-op.
                for (next in slotNetworkResponseListeners) {
                    next.onValue(slotRequest.value)
                }
                return
            }

            4 -> {
                val allowedFractionalDigits = this.first as ArrayList<Pair<Any?, Any?>?>
                val batch = this.second as RequestBatch
                val it = allowedFractionalDigits.iterator()
                // Every per-request callback gets its own response before any batch-level callback
                // runs; each pair must be non-null, with a Request.Callback first and a Response
                // second.
                while (it.hasNext()) {
                    val next = it.next()
                    (next!!.first as Request.Callback).onCompleted(next.second as Response)
                }
                val it2: Iterator<RequestBatch.Callback> =
                    (batch.callbacks as ArrayList<RequestBatch.Callback>).iterator()
                while (it2.hasNext()) {
                    // Batch callbacks run after the per-request callbacks and receive the whole
                    // batch.
                    it2.next().onBatchCompleted(batch)
                }
                return
            }

            5 -> {
                val bundle = this.first as String
                val accountID = this.second as LoggedEvent
                val processor = OnDeviceProcessor.INSTANCE
                // The guards are nested: a throwable from sendEvents is handled under
                // RemoteService, and one from building the list is handled under
                // OnDeviceProcessor, so neither reaches the thread running this.
                if (!CrashGuard.isDisabled(OnDeviceProcessor::class.java)) {
                    try {
                        val service = RemoteService.INSTANCE
                        // The single event is wrapped in a one-element list because sendEvents
                        // takes a list.
                        val list = ListBuilders.singletonList(accountID)
                        if (!CrashGuard.isDisabled(RemoteService::class.java)) {
                            try {
                                RemoteService.INSTANCE.sendEvents(
                                    RemoteService.EventType.CUSTOM_APP_EVENTS,
                                    bundle,
                                    list
                                )
                            } catch (e: Throwable) {
                                CrashGuard.handle(e, RemoteService::class.java)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, OnDeviceProcessor::class.java)
                    }
                }
                return
            }

            6 -> {
                val imageView = this.first as ImageView
                val fragment = this.second as GifDialogFragment
                var textEditText: CharSequence? = null
                val searchBar = fragment.`getSearchBar$giphy_ui_2_3_15_release`()
                // If the search bar or its input is missing, the text stays null and the button is
                // hidden; for example, the text "cat" has length 3 and gives visibility 0.
                if (searchBar != null) {
                    val searchInput: EditText? = searchBar.searchInput
                    if (searchInput != null) {
                        textEditText = searchInput.text
                    }
                }
                // The back button is hidden while the search text is empty
                val i = if (textEditText == null || textEditText.length == 0) 8 else 0
                imageView.setVisibility(i)
                return
            }

            7 -> {
                val service = this.first as AppCheckService
                val source = this.second as TaskSource
                val str = TokenStore.logger.tag
                val appCheckTokenStore = service.store
                var token: StoredToken? = null
                val string: String? =
                    appCheckTokenStore.prefs.getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val string2: String? = appCheckTokenStore.prefs.getString(
                    "com.google.firebase.appcheck.APP_CHECK_TOKEN",
                    null
                )
                // A token is loaded only when both the type key and the token key are present; if
                // either is missing, the cached token is left as it was.
                if (string != null && string2 != null) {
                    try {
                        val ordinal = EnumOrdinals.ordinalOf(TokenTypes.parse(string))
                        // The stored type chooses the parser: ordinal 0 parses the value as JSON,
                        // ordinal 1 reads it as a raw token, and any other ordinal only logs. This
                        // matches the two formats written under the same keys by SwitchRunnable
                        // kind 6.
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                token = StoredToken.fromRawToken(string2)
                            } else {
                                Log.e(
                                    str,
                                    "Reached unreachable section in #retrieveAppCheckToken()",
                                    null
                                )
                            }
                        } else {
                            token = StoredToken.fromJson(string2)
                        }
                    } catch (ex: IllegalArgumentException) {
                        Log.e(
                            str,
                            "Failed to parse TokenType of stored token  with type [" + string + "] with exception: " + ex.message,
                            null
                        )
                        // An unparseable type removes both keys, so the next load finds nothing
                        // instead of failing again.
                        appCheckTokenStore.prefs.edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                    }
                }
                if (token != null) {
                    service.cachedToken = token
                }
                // The task source is completed with null whether or not a token was loaded, so
                // waiters are released in both cases.
                source.setResult(null)
                return
            }

            8 -> {
                val lazyCollection =
                    this.first as LazyCollection
                val provider = this.second as ValueProvider
                // While values is null the provider is queued for later; otherwise get() is called
                // at once and its result is added. Both happen under the collection's lock, so
                // get() runs while the lock is held.
                synchronized(lazyCollection) {
                    if (lazyCollection.values == null) {
                        lazyCollection.pendingProviders.add(provider)
                    } else {
                        lazyCollection.values.add(provider.get())
                    }
                }
                return
            }

            9 -> {
                N.a(
                    this.first as LiveData<*>?,
                    this.second as N?
                )
                return
            }

            else -> {
                // Every kind other than 0 through 9, negative values included, takes this branch.
                val memoryEntryScope = this.first as SdkTracker
                SdkTracker.h(
                    this.second as JSONObject?,
                    memoryEntryScope
                )
                return
            }

        }
    }
}
