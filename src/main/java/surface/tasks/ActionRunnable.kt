/*
 * Runs one of several unrelated tasks on [target], picked by the [flags] value: releasing a
 * camera, marking a player released, draining a queue item, running a pause timer, or handing the
 * target to another component. Each case casts target to its own type, so target and flags must
 * match.
 */
package surface.tasks

import `in`.juspay.hypernfc.NfcActivity
import `in`.juspay.hypersdk.core.DuiInterface
import checks.Checks
import config.ConfigProvider
import media.MediaPlayer2
import queue.TaskQueue
import app.media.Config
import app.media.RecorderLog
import recorder.PauseTask
import app.media.ScreenContext
import app.media.SessionManager
import screens.ScreenList

class ActionRunnable(
  val target: Any,
  val flags: Int
) : Runnable {
  override fun run() {
    when (flags) {
      0 -> {
        val camera = target as CameraUseCase
        camera.release()
      }
      1 -> {
        Checks.requireNull(target)
        throw NullPointerException()
      }
      2 -> {
        (target as MediaPlayer2).isReleased = true
      }
      3 -> {
        val runnable = target as TaskQueue.QueueItem
        // The owning queue is flushed before the item's own runnable. That runnable runs only if
        // something is still pending, and only after onQueueDrained.
        runnable.outer.flush()
        if (runnable.pending != null) {
          runnable.onQueueDrained()
          runnable.runnable.run()
        }
      }
      4 -> {
        val executive = target as PauseTask
        try {
          try {
            // Sleeps for the configured pause with the shared sleeping flag set. It then waits an
            // optional extra delay unless the task skips it, and resetting extraDelayMs to 0 uses
            // that delay up.
            ConfigProvider.instance().state.sleeping = true
            Thread.sleep(Config.SLEEP_MS)
            executive.sleeping = false
            ConfigProvider.instance().state.sleeping = false
            if (SessionManager.extraDelayMs > 0L && !executive.skipExtraDelay) {
              SessionManager.inExtraDelay = true
              Thread.sleep(SessionManager.extraDelayMs)
              SessionManager.extraDelayMs = 0L
              SessionManager.inExtraDelay = false
            }
            ConfigProvider.instance().state.pausePending = false
            val number = PauseTask.pendingCount
            // A non-zero pendingCount ends the task here and leaves ScreenContext active.
            if (number != 0) {
              return
            }
            RecorderLog.tagged("gy")
            ScreenContext.active = false
            if (ScreenContext.current == null) {
              return
            }
          } catch (f: InterruptedException) {
            // An interrupt during either sleep ends the task without touching ScreenContext.
            RecorderLog.tagged("UXCam")
            return
          }
          try {
            ScreenContext.getInstance()
            ScreenList.names
            ScreenContext.refresh()
            RecorderLog.tagged("gt")
            return
          } catch (f: Exception) {
            RecorderLog.tagged("gt")
            return
          }
        } finally {
          // skipExtraDelay is cleared on every exit path, so it affects only one run.
          executive.skipExtraDelay = false
        }
      }
      5 -> {
        NfcActivity.x(target as NfcActivity)
      }
      else -> {
        DuiInterface.g(target as DuiInterface)
      }
    }
  }
}
