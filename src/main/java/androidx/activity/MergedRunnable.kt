/*
 * Runs one of several unrelated jobs on the object it was built with, and the integer code chosen
 * at construction decides both the job and the type that object is cast to. Small codes forward a
 * single call to a state callback, a lambda, live data, an SDK object, a queue, a loader or a
 * registration. Other codes check an app indexing session over the network, mark a stream open and
 * schedule its timer, or set up the game screen's card stack and listeners. Any remaining code
 * encodes video until a cancel flag is set, then reports the outcome to the encoder's listeners.
 */
package androidx.activity

import android.opengl.EGL14
import android.os.Build
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ComputableLiveData
import androidx.recyclerview.widget.SimpleItemAnimator
import zentatia.AppFragment
import app.zentatia.PostBitmapListener
import app.zentatia.PostFeedAdapter
import zentatia.SearchFragment
import com.appsflyer.internal.AFc1sSDK
import com.google.android.gms.internal.cast.Logger
import com.torvavik.screens.home.game.ZentaTia
import config.ConfigStore
import core.ApiRequest
import core.AppContext
import device.DeviceIds
import guard.ReflectionGuard
import listeners.Registration
import loader.Loader
import logging.LogEvent
import mathutil.Conversions
import app.media.SessionManager
import state.StateController
import stream.StreamHandler
import stream.StreamStatus
import app.swipe.Edge
import sync.SyncRunnable
import sync.SyncTask
import ui.ProfileClickListener
import util.DeviceFlags
import video.EncoderFlags
import video.FrameClock
import video.GLMediaCodecEncoder
import video.RenderState
import work.TaskQueue
import java.util.Locale
import org.json.JSONArray

// Runs one of several tasks, picked by [a], on the object held in [b].
class MergedRunnable(
        @JvmField val b: Any,
        @JvmField val a: Int
) : Runnable {

    override fun run() {
        // Each branch casts b to the type it expects, so pairing a code with the wrong kind of
        // object throws ClassCastException when the runnable runs, not when it is built.
        when (a) {
            2 -> {
                val callback = b as StateController.Callback
                // The update runs only while the outer state equals 2; in any other state this
                // code does nothing.
                if (callback.outer.state == 2) {
                    callback.outer.update(false)
                }
            }
            3 -> {
                val action = b as Function0<Unit>
                action.invoke()
            }
            4 -> {
                val liveData = b as ComputableLiveData<*>
                ComputableLiveData.a(liveData)
            }
            5 -> {
                val sdk = b as AFc1sSDK
                AFc1sSDK.b(sdk)
            }
            6 -> {
                val appId = b as String

                // If the guard blocks SessionManager, the whole session check is skipped and no
                // request is sent.
                if (!ReflectionGuard.isBlocked(SessionManager::class.java)) {
                    try {
                        val params = Bundle()
                        val context = AppContext.get()
                        val ids = DeviceIds.from(context)
                        // The array is always filled in a fixed order: model, device id, a
                        // constant "0", the flag value and the locale tag.
                        val extInfo = JSONArray()

                        val model = Build.MODEL
                        // A null model becomes an empty string, so the later values keep their
                        // positions in the array.
                        extInfo.put(model ?: "")

                        if (ids?.id() != null) {
                            extInfo.put(ids.id())
                        } else {
                            extInfo.put("")
                        }

                        extInfo.put("0")
                        // The flag is sent as the text "1" or "0", not as a JSON boolean.
                        extInfo.put(if (DeviceFlags.isEnabled()) "1" else "0")

                        // Reading the configuration locale can fail or give null, and either case
                        // falls back to the JVM default locale.
                        var locale: Locale? = null
                        try {
                            locale = AppContext.get().resources.configuration.locale
                        } catch (e: Exception) {}

                        if (locale == null) {
                            locale = Locale.getDefault()
                        }

                        // For example, language "en" and country "US" give "en_US", and a locale
                        // with no country gives "en_".
                        extInfo.put(locale.language + "_" + locale.country)
                        val extInfoString = extInfo.toString()

                        params.putString("device_session_id", SessionManager.deviceSessionId())
                        params.putString("extinfo", extInfoString)

                        // Locale.US keeps the path formatting independent of the device locale, so
                        // app id "123" gives "123/app_indexing_session".
                        val path = String.format(Locale.US, "%s/app_indexing_session", appId)
                        val request = ApiRequest.create(path, params, null)

                        val response = request.execute()
                        val json = response.json
                        val enabled = SessionManager.indexingEnabled
                        // Indexing counts as enabled only when a JSON body exists and its flag is
                        // true; a missing body, a missing key or false all give false.
                        enabled.set(!(json == null || !json.optBoolean("is_app_indexing_enabled", false)))

                        // When indexing is disabled the session id is cleared; when it is enabled
                        // the indexer is started only if one exists.
                        if (!enabled.get()) {
                            SessionManager.sessionId = null
                        } else {
                            val indexer = SessionManager.indexer
                            if (indexer != null) {
                                indexer.start()
                            }
                        }

                        SessionManager.checkingSession = false
                    } catch (e: Throwable) {
                        // Any Throwable from the request or the JSON handling is passed to the
                        // guard along with the class, instead of escaping run().
                        ReflectionGuard.handle(e, SessionManager::class.java)
                    }
                }
            }
            7 -> {
                val queue = b as TaskQueue
                queue.drain()
            }
            8 -> {
                val loader = b as Loader
                loader.refresh()
            }
            9 -> {
                val task = b as SyncTask
                val service = task.service
                // The sync work is not run here; it is wrapped and handed to the service's
                // executor.
                service.executor().execute(SyncRunnable(task))
            }
            10 -> {
                (b as Registration).remove()
            }
            11 -> {
                val task = b as StreamHandler.StreamHandlerTask

                val handler = task.outer
                // The handler's identity hash is logged in hex, which tells apart separate
                // handlers that share a class name.
                Logger.log(1, handler.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(handler))
                handler.state = StreamStatus.Open
                // The retry state is reset once the stream opens, so later failures start counting
                // from zero.
                handler.retry.reset()
                val pending = handler.pendingTask
                // A new timer task is scheduled only when none is pending, so a second open while
                // one is queued adds no further task.
                if (pending == null) {
                    val runnable = i_2(handler, 11)
                    val delay = StreamHandler.DELAY_MS

                    handler.pendingTask = handler.queue.schedule(handler.timerId, delay, runnable)
                }
            }
            12 -> {
                val game = b as ZentaTia

                game.setup()

                // Trick mode takes its title and description from the intent and falls back to
                // fixed text when an extra is missing.
                if (game.isTrick) {
                    var mtitle = game.intent.getStringExtra("title")
                    if (mtitle == null) {
                        mtitle = "New Trick"
                    }

                    var mdescription = game.intent.getStringExtra("description")
                    if (mdescription == null) {
                        mdescription = "Share a photo of your dog doing a trick!"
                    }

                    game.binding.txtTitle.text = mtitle
                    game.binding.txtDescription.text = mdescription
                } else {
                    game.binding.txtHeader.text = "Get Your Pet Featured"

                    val txtTitle = game.binding.txtTitle
                    // 8 is View.GONE, so in this mode the title is hidden and takes no layout
                    // space.
                    txtTitle.visibility = 8

                    game.binding.txtDescription.text = "Get your your pet featured in the game by adding it below"

                    game.binding.btnAdd.text = "Add Pet"
                }

                val clickListener = ProfileClickListener(game, 7)
                game.binding.btnAdd.setOnClickListener(clickListener)

                game.cardStackManager().c.a = 1
                game.cardStackManager().c.b = 1
                game.cardStackManager().c.c = 8.0f
                game.cardStackManager().c.d = 0.95f
                game.cardStackManager().c.e = 0.3f
                game.cardStackManager().c.f = 20f
                game.cardStackManager().c.g = Edge.DEFAULTS

                if (game.swipeEnabled) {
                    game.cardStackManager().c.h = true
                } else {
                    game.cardStackManager().c.h = false
                }

                game.cardStackManager().c.i = false
                game.cardStackManager().c.j = 3
                game.cardStackManager().c.m = LinearInterpolator()

                // The manager's settings above are all written before it is attached to the view.
                game.binding.cardStackView.layoutManager = game.cardStackManager()

                // With position 3 and 10 posts, posts becomes items 3 to 9; if position is 10 or
                // more, the list is left whole.
                val postsCut = game.position < game.posts.size
                if (postsCut) {
                    val posts = game.posts
                    // subList returns a view backed by the old list, not a copy.
                    game.posts = posts.subList(game.position, posts.size)
                }

                val cachedImages = game.cachedImages
                // Images are cut from the same position only when the posts were cut, so both lists
                // start at the same post.
                val list = if (postsCut) cachedImages.subList(minOf(game.position, cachedImages.size), cachedImages.size) else cachedImages

                // The adapter is set only when both posts and images remain; otherwise the view
                // keeps whatever adapter it already had.
                if (game.posts.isNotEmpty() && list.isNotEmpty()) {
                    val posts = game.posts
                    val glide = game.glide
                    val bitmapListener = PostBitmapListener(game, list)

                    val adapter = PostFeedAdapter(posts, glide, bitmapListener, list)
                    game.binding.cardStackView.adapter = adapter
                }

                val itemAnimator = game.binding.cardStackView.itemAnimator
                if (itemAnimator is SimpleItemAnimator) {
                    // Turning off change animations stops RecyclerView from cross-fading an item
                    // whenever that item is updated.
                    itemAnimator.setSupportsChangeAnimations(false)
                }

                val animatorListener = AppFragment(game)
                game.binding.overlay.animationView.animator.addListener(animatorListener)

                val eventListener = SearchFragment(game)
                game.binding.gameView.setEventListener(eventListener)
            }
            else -> {
                // Every code that no branch above matches, including 0, 1 and negative values,
                // falls through to video encoding.
                val codec = b as GLMediaCodecEncoder
                codec.width = Conversions.convertSize(ConfigStore.current().width)
                codec.height = Conversions.convertSize(ConfigStore.current().height)
                codec.bitRate = 150000

                var success = false
                try {
                    codec.prepare()

                    val egl = codec.egl
                    val display = egl.display
                    val surface = egl.surface
                    // The encoder's surface is bound as both the draw and the read surface of the
                    // context before any frame is encoded, and the check below turns an EGL
                    // failure into an exception.
                    EGL14.eglMakeCurrent(display, surface, surface, egl.context)

                    GLMediaCodecEncoder.EglCore.checkError("eglMakeCurrent")

                    val duration = RenderState.duration

                    // Each pass encodes one segment and then waits; the loop ends only when the
                    // cancel flag is seen.
                    while (!EncoderFlags.cancelled) {
                        codec.encode(duration)

                        val rate = FrameClock.rate
                        if (rate <= 0.0f) {
                            // A rate of zero or below is replaced with one derived from the
                            // current render duration before the next pass.
                            FrameClock.rate = Conversions.convertDuration(RenderState.duration)
                        }

                        // Waits up to 100 short sleeps, leaving early once cancelled.
                        var cancelled = false

                        var attempt = 0
                        do {
                            if (attempt >= 100) {
                                break
                            }

                            // With a divisor of 2 each pause is 5 ms, so 100 pauses wait about
                            // half a second between encodes.
                            val sleepMs = (10 / GLMediaCodecEncoder.frameDivisor).toLong()

                            Thread.sleep(sleepMs)

                            if (EncoderFlags.cancelled) {
                                cancelled = true
                                break
                            }

                            attempt++
                        } while (true)

                        // A cancel seen during the wait ends the outer loop too, without encoding
                        // again.
                        if (cancelled) {
                            break
                        }
                    }

                    // finish(true) is reached only after a cancel; any exception before it skips
                    // the call and success stays false.
                    codec.finish(true)
                    success = true
                } catch (e: Exception) {
                    // Any Exception, including an InterruptedException from the sleep, is logged
                    // under the encoder's name and counts as failure.
                    val event = LogEvent()
                    event.name("GLMediaCodecEncoder::encodeVideoToMp4()")
                    event.put("reason", e.message)
                    event.log(2)
                } finally {
                    // release() runs whether encoding succeeded or threw, before any listener is
                    // called.
                    codec.release()
                }

                val listeners = codec.listeners

                // Each listener gets exactly one callback: onSuccess if finish completed,
                // otherwise onFailure.
                if (success) {
                    for (listener in listeners) {
                        listener.onSuccess()
                    }
                } else {
                    for (listener in listeners) {
                        listener.onFailure()
                    }
                }
            }
        }
    }
}
