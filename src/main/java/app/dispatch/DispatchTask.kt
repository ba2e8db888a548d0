/*
 * Runs one of many deferred actions selected by index, each casting target and argument to the
 * types it needs. The largest branch detaches camera use cases from a controller and, when none
 * remain bound, moves the camera toward closing according to its current state. Other branches
 * relay camera close and frame callbacks, process an image and post the result or error to an
 * executor, store a digest-keyed cache entry, copy a data pair, set up a progressive loader's
 * clock, and log the allowed headers of a stream. Index 9, index 10 and every other index forward
 * to static helpers on other classes.
 */
package app.dispatch

import android.graphics.Typeface
import android.hardware.camera2.CameraDevice
import android.text.TextUtils
import android.widget.ImageView
import cache.CacheManager
import camera2.DeviceCallbacks
import surface.tasks.CameraFrame
import surface.tasks.CameraUseCase
import surface.tasks.ProcessingException
import camerautil.CameraCloser
import com.google.android.gms.internal.cast.Logger
import common.StateNames
import datalayer.DataLayer
import executors.ExecutorHolder
import fonts.FontLoader
import guard.ReflectionGuard
import hashing.HashUtils
import app.callbacks.ImageProcessor
import app.callbacks.TaskRunnable
import `in`.juspay.hypernfc.NfcActivity
import `in`.juspay.hypersdk.core.DuiInterface
import `in`.juspay.hypersdk.core.Renderer
import java.util.Collections
import java.util.Locale
import progressive.MediaRenderer
import progressive.ProgressiveLoader
import transport.HeaderBlock
import snapshots.ConfigSnapshot
import snapshots.ConfigValues
import stream.HeaderFilter
import stream.StreamHandler
import timeline.TimelineClock

class DispatchTask(val target: Any?, val argument: Any?, val index: Int) : Runnable {
    override fun run() {
        when (this.index) {
            0 -> {
                val cameraController = this.target as CameraController
                val details = this.argument as List<CameraController.UseCaseEntry>
                val detachedUseCaseNames = ArrayList<String>()
                var detachedUseCase = false

                // Only entries already in the registry are handled. Each one is removed from
                // attachStates and its name collected for the log, and any entry of type
                // CameraUseCase sets detachedUseCase.
                for (useCaseEntry in details) {
                    if (cameraController.registry.contains(useCaseEntry.name())) {
                        cameraController.registry.attachStates.remove(useCaseEntry.name())
                        detachedUseCaseNames.add(useCaseEntry.name())
                        if (useCaseEntry.type() == CameraUseCase::class.java) {
                            detachedUseCase = true
                        }
                    }
                }

                // If none of the requested use cases was registered, the whole branch does
                // nothing.
                if (!detachedUseCaseNames.isEmpty()) {
                    cameraController.log("Use cases [" + TextUtils.join(", ", detachedUseCaseNames) + "] now DETACHED for camera")
                    if (detachedUseCase) {
                        cameraController.session.previewTracker!!
                    }

                    // Bindings are refreshed first. With no active use cases left the session
                    // flags are disabled; otherwise the remaining use cases are bound again.
                    cameraController.refreshBindings()
                    if (cameraController.registry.active().isEmpty()) {
                        cameraController.session.flags.enabled = false
                    } else {
                        cameraController.bindUseCases()
                    }

                    // With nothing bound, the session is stopped, the surfaces cleared and the
                    // camera closed according to its state. Otherwise only the detached use cases
                    // are unbound, and the session is reopened when state is 4.
                    if (cameraController.registry.bound().isEmpty()) {
                        cameraController.session.stop()
                        cameraController.clearSurfaces()
                        cameraController.session.setActive(false)
                        // pendingState is saved before any transition below changes the state.
                        cameraController.pendingState = cameraController.captureState()
                        cameraController.log("Closing camera.")
                        // State 1 closes at once and moves to state 1. States 2 and 6 move to
                        // state 6 and close only if the policy allows. States 3 and 4 move to
                        // state 6 and finish closing. Any other state only logs that close was
                        // ignored.
                        when (CameraStateCode.codeOf(cameraController.state)) {
                            1 -> {
                                // The second flag is true only when no close is pending.
                                CameraCloser.closeCamera(null, cameraController.pendingClose == null)
                                cameraController.transition(1)
                            }
                            2, 6 -> {
                                // canClose is read before the transition to state 6 runs.
                                val canClose = cameraController.policy.canClose()
                                cameraController.transition(6)
                                if (canClose) {
                                    CameraCloser.closeCamera(null, cameraController.isReadyToClose())
                                    cameraController.finish()
                                }
                            }
                            3, 4 -> {
                                cameraController.transition(6)
                                cameraController.finishClosing()
                            }
                            else -> cameraController.log("close() ignored due to being in state: " + StateNames.nameOf(cameraController.state))
                        }
                    } else {
                        cameraController.unbindUseCases()
                        cameraController.clearSurfaces()
                        if (cameraController.state == 4) {
                            cameraController.reopenSession()
                        }
                    }
                }
            }
            1 -> {
                val deviceCallback = this.target as DeviceCallbacks.DeviceCallback
                val camera = this.argument as CameraDevice?
                deviceCallback.delegate.onClosed(camera)
            }
            2 -> {
                val callback = this.target as CameraUseCase.UseCaseCallback
                val cameraFrame = this.argument as CameraFrame?
                callback.onFrame(cameraFrame)
            }
            3 -> {
                val processor = this.target as ImageProcessor
                val request = this.argument as ImageProcessor.ImageRequest
                // The listener is taken before the try block, so the success path and every caught
                // failure report to the same listener.
                val listener = request.newResult()

                try {
                    request.newResult()
                    val image = processor.process(request)
                    // The result is delivered through the executor, not on the thread that
                    // processed the image.
                    ExecutorHolder.executor().execute(ExecutorTask(listener, image, 2))
                } catch (e: ProcessingException) {
                    ExecutorHolder.executor().execute(TaskRunnable(listener, e, 0))
                } catch (e: OutOfMemoryError) {
                    val processingError = ProcessingException("Processing failed due to low memory.", e)
                    ExecutorHolder.executor().execute(TaskRunnable(listener, processingError, 0))
                } catch (e: RuntimeException) {
                    val processingError = ProcessingException("Processing failed.", e)
                    ExecutorHolder.executor().execute(TaskRunnable(listener, processingError, 0))
                }
            }
            // Either the callback or the typeface may be null when passed on.
            4 -> FontLoader.TypefaceCallback.dispatch(this.target as FontLoader.TypefaceCallback?, this.argument as Typeface?)
            5 -> {
                val tree = this.target as String
                val cacheManager = this.argument as CacheManager
                // Nothing happens while ReflectionGuard reports CacheManager as disabled. Any
                // Throwable thrown inside is reported to the guard rather than rethrown.
                if (!ReflectionGuard.isDisabled(CacheManager::class.java)) {
                    try {
                        val digest = HashUtils.digest("MD5", tree.toByteArray(kotlin.text.b_2.b))
                        val settings = ConfigSnapshot.create()

                        // A new entry is stored when the digest is null or differs from
                        // lastDigest, so an unchanged tree is skipped.
                        if (digest == null || digest != cacheManager.lastDigest) {
                            val key = CacheManager.CacheKeyFactory.build(tree, settings, ConfigValues.defaults())
                            cacheManager.store(key, digest)
                        }
                    } catch (e: Throwable) {
                        ReflectionGuard.report(e, CacheManager::class.java)
                    }
                }
            }
            6 -> {
                // Copies both halves of the pair into the data layer.
                val pair = this.target as DataLayer.DataPair
                (this.argument as DataLayer).putPair(pair.first, pair.second)
            }
            7 -> {
                val loader = this.target as ProgressiveLoader
                val timelineClock = this.argument as TimelineClock
                // -9223372036854775807L marks an unset time
                loader.clock = if (loader.pendingSource == null) timelineClock else TimelineClock.UnsetClock(-9223372036854775807L)
                // position takes the clock's time even when the clock field received the unset
                // placeholder.
                loader.position = timelineClock.timeUs()

                // The clock counts as unset only if the loader is not yet prepared and the clock
                // reports the unset time. In that case playbackState becomes 7; otherwise it is 1.
                val unset = !loader.prepared && timelineClock.timeUs() == -9223372036854775807L
                loader.unsetClock = unset
                loader.playbackState = if (unset) 7 else 1

                // The renderer receives the position, seekability and unset flag computed above.
                val position = loader.position
                val seekable = timelineClock.isSeekable()
                val unsetClock = loader.unsetClock
                (loader.renderer as MediaRenderer).updateTiming(position, seekable, unsetClock)

                // Playback is started only once; later runs of this branch only update the timing.
                if (!loader.started) {
                    loader.startPlayback()
                }
            }
            8 -> {
                val attributeSink = this.target as StreamHandler.StreamHandlerTask
                val headers = this.argument as HeaderBlock
                val exposedHeaders = HashMap<String, String?>()

                val keys: Set<String>
                // Header names are decoded as ISO-8859-1, one byte per character. Duplicate names
                // collapse in the set, and a block with no headers gives an empty set.
                if (headers.count == 0) {
                    keys = Collections.emptySet()
                } else {
                    val keySet = HashSet<String>(headers.count)
                    for (i in 0 until headers.count) {
                        keySet.add(String(headers.keyBytes(i), Charsets.ISO_8859_1))
                    }
                    keys = Collections.unmodifiableSet(keySet)
                }

                for (exposedHeaderKey in keys) {
                    // The check against allowedHeaders ignores case because of the English-locale
                    // lowercase, but the map keeps each name's original spelling.
                    val lowerCaseKey = exposedHeaderKey.lowercase(Locale.ENGLISH)
                    if (HeaderFilter.allowedHeaders.contains(lowerCaseKey)) {
                        // Each allowed header is looked up by its name together with
                        // HeaderBlock.defaultKey, and the value may be null.
                        exposedHeaders.put(exposedHeaderKey,
                                headers.get(HeaderBlock.HeaderValueKey(exposedHeaderKey, HeaderBlock.defaultKey)) as String?)
                    }
                }

                // Nothing is logged when no allowed header is present.
                if (!exposedHeaders.isEmpty()) {
                    val outer = attributeSink.outer
                    Logger.log(1, outer.javaClass.simpleName,
                            "(%x) Stream received headers: %s", System.identityHashCode(outer), exposedHeaders)
                }
            }
            // Index 9, index 10 and every unmatched index pass target and argument on to static
            // helpers.
            9 -> NfcActivity.w(this.target as NfcActivity?, this.argument as ImageView?)
            10 -> DuiInterface.j(this.target as DuiInterface?, this.argument as String?)
            else -> Renderer.a(this.target as Renderer?, this.argument as Array<String>?)
        }
    }
}
