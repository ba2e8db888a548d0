/*
 * Runs one deferred command chosen by kind, using two untyped arguments cast inside run(). The
 * branches mark a camera use case inactive, forward a session ready event, attach a resolver, run
 * a task and then advance a serial runner, report batch progress, log an app event, apply a player
 * info update, or pre-acquire a DRM session. The player branch keeps state on the player across
 * calls: operation acks, discontinuity flags and reasons build up over several updates, and
 * playback info is published only once all acks are in.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.os.Looper
import appevents.EventLogger
import capture.state.SessionCallbackAdapter
import drm.DrmSessions
import eventbridge.EventForwarder
import executors.SerialRunner
import future.FutureAdapter
import pending.PendingOperation
import player.MediaFormat
import player.PlayerImpl
import player.PlayerInternals
import player.PlaylistTimeline
import safety.CrashGuard
import sdkcore.ProgressOutput
import sdkcore.RequestBatch
import sdkcore.SdkContext
import java.util.Arrays

class CommandRunnable : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind to 5 and stores parameters in first and the event name in second, which is the
     * order the kind 5 branch casts them in.
     */
    constructor(eventName: String, parameters: Bundle) {
        kind = 5
        second = eventName
        first = parameters
    }

    override fun run() {
        when (kind) {
            0 -> {
                val camera = first as CameraImpl
                val useCaseId = second as String
                camera.debugLog("Use case $useCaseId INACTIVE")
                // The attach state is updated before the capture session is rebuilt, so the
                // rebuild already excludes this use case.
                camera.attachState.setInactive(useCaseId)
                camera.updateCaptureSession()
                return
            }

            1 -> {
                val cb = first as SessionCallbackAdapter
                val session = second as CameraCaptureSession
                cb.delegate.onReady(session)
                return
            }

            2 -> {
                val handleUnparsedException = first as PendingOperation
                val latestListLiveData2 = second as FutureAdapter.Resolver
                handleUnparsedException.attachResolver(latestListLiveData2)
                return
            }

            3 -> {
                val onProfileLoadFail = first as Runnable
                val serialRunner = second as SerialRunner
                try {
                    onProfileLoadFail.run()
                } finally {
                    serialRunner.scheduleNext()
                }
                return
            }

            4 -> {
                val callback = first as RequestBatch.Callback
                val output = second as ProgressOutput
                val initMarker = ProgressOutput.initMarker
                // The callback must also implement ProgressCallback, or this cast throws.
                val progressCallback = callback as RequestBatch.ProgressCallback
                val batch = output.batch
                progressCallback.onBatchProgress()
                return
            }

            5 -> {
                val bundle = first as Bundle
                val eventName2 = second as String
                val forwarder = EventForwarder.INSTANCE
                if (!CrashGuard.isDisabled(EventForwarder::class.java)) {
                    try {
                        val applicationContext: Context = SdkContext.applicationContext()
                        EventLogger(applicationContext, null).logEvent(bundle, eventName2)
                    } catch (th: Throwable) {
                        CrashGuard.handle(th, EventForwarder::class.java)
                    }
                }

                return
            }

            6 -> {
                val player = first as PlayerImpl
                val update = second as PlayerInternals.InfoUpdate
                // Acks are subtracted first; flags from this update are saved on the player even
                // while acks remain, so a later update that brings the count to zero still
                // publishes them.
                player.pendingOperationAcks -= update.operationAcks
                val pendingAcks = player.pendingOperationAcks
                var discontinuity = true
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChange) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                // Nothing is published while acknowledgements are still outstanding.
                if (pendingAcks == 0) {
                    val timeline = update.info.timeline
                    // When the timeline goes from non-empty to empty, the masking window index is
                    // reset to -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val intValue = Arrays.asList(*(timeline as PlaylistTimeline).timelines)
                        androidx.activity.q_2.t(intValue.size == player.mediaSourceHolders.size)
                        // Child timelines are assigned to media source holders by index, which
                        // relies on the two counts being equal.
                        for (i in intValue.indices) {
                            (player.mediaSourceHolders[i] as PlayerImpl.HolderSnapshot).timeline = intValue[i]
                        }
                    }
                    // This start value stays in place when no discontinuity is reported.
                    var discontinuityStartUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        // A pending discontinuity is dropped when the update reports the same
                        // period and a discontinuity start equal to the current position.
                        if (update.info.periodId.equals(player.playbackInfo.periodId) &&
                            update.info.discontinuityStartUs == player.playbackInfo.positionUs
                        ) {
                            discontinuity = false
                        }
                        if (discontinuity) {
                            if (!timeline.isEmpty() && !update.info.periodId.isAd()) {
                                val state = update.info
                                val periodId = state.periodId
                                val startUs = state.discontinuityStartUs
                                val uid = periodId.periodUid
                                val period = player.period
                                timeline.periodByUid(uid, period)
                                // For a non-ad period, the start is shifted into window time: a
                                // start of 2,000,000 us in a period at 500,000 us in the window
                                // gives 2,500,000 us.
                                discontinuityStartUs = startUs + period.positionInWindowUs
                            } else {
                                discontinuityStartUs = update.info.discontinuityStartUs
                            }
                        }
                    } else {
                        discontinuityStartUs = -9223372036854775807L
                        discontinuity = false
                    }
                    // The pending flag is cleared before publishing, so the next batch of updates
                    // starts clean.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.info,
                        1,
                        player.pendingPlayWhenReadyChangeReason,
                        false,
                        discontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityStartUs,
                        -1
                    )
                }
                return
            }

            7 -> {
                val reference = first as DrmSessions.PreacquiredRef
                val format = second as MediaFormat
                val manager = reference.`this$0`
                // A session is acquired only while the manager is still prepared and the reference
                // has not been released; otherwise the reference is neither given a session nor
                // registered.
                if (manager.prepareCount != 0 && !reference.released) {
                    val looper: Looper = manager.playbackLooper
                    reference.session = manager.acquireSession(
                        looper,
                        reference.eventDispatcher,
                        format,
                        false
                    )

                    manager.preacquiredRefs.add(reference)
                }
                return
            }

            else -> {
                // Every kind other than 0 through 7, negative values included, takes this branch.
                com.microsoft.clarity.f.q_2.a(first as com.microsoft.clarity.f.q_2, second as Activity)
                return
            }
        }
    }
}
