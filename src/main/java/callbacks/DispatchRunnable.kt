/*
 * Runs one of several fixed actions when posted, selected by kind, with target cast to the type
 * that action needs. The branches share no state, and each reads or changes only its own target.
 * The keyboard branch is the most involved: it folds a queue of pending input commands into at
 * most two input-method restarts and one show or hide call.
 */
package callbacks

import androidx.lifecycle.ComputableLiveData
import background.BackgroundTask
import camera.CameraSession
import com.appsflyer.internal.AFc1sSDK
import com.torvavik.screens.onboarding.ui.BreedSelectActivity
import guard.ReflectionGuard
import input.TextInputController
import jobs.ScheduledJob
import playback.MediaPlayer2
import sync.SyncStep
import sync.SyncTask

/** `Runnable` trampolines used in place of one-line lambdas. */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 restarts the camera session only when its outer state equals 4.
            0 -> { val callback = target as CameraSession.StateCallback
                if (callback.outer.state == 4) callback.outer.restart()
            }
            1 -> {
                val controller = target as TextInputController
                controller.pendingUpdate = null
                // Without focus, queued commands are dropped without touching the input method.
                if (!controller.view.isFocused) {
                    controller.commands.clear()
                } else {
                    // Both flags stay null until a command sets them, so an empty queue leads to
                    // no input-method calls beyond the clear.
                    var startRequested: Boolean? = null; var showRequested: Boolean? = null
                    val size = controller.commands.size
                    if (size > 0) {
                        val content = controller.commands.content
                        var i = 0
                        do {
                            val command = content[i] as TextInputController.Command
                            // Ordinal 0 sets both flags true and ordinal 1 sets both false.
                            // Ordinals 2 and 3 change showRequested only while startRequested is
                            // not false. For example, ordinal 1 followed by ShowKeyboard leaves
                            // showRequested false, so the keyboard is hidden.
                            when (command.ordinal) {
                                0 -> { startRequested = true; showRequested = true }
                                1 -> { startRequested = false; showRequested = false }
                                2, 3 -> if (startRequested != false) showRequested = command == TextInputController.Command.ShowKeyboard
                            }
                            ++i
                        } while (i < size)
                    }
                    controller.commands.clear()
                    // A true startRequested restarts input before the keyboard call, while a false
                    // one restarts it only after the keyboard call below.
                    if (startRequested == true) controller.inputMethod.restartInput()
                    val show = showRequested
                    if (show != null) { val booleanValue = show
                        val inputMethod = controller.inputMethod
                        if (booleanValue) inputMethod.showKeyboard() else inputMethod.hideKeyboard()
                    }
                    if (startRequested == false) controller.inputMethod.restartInput()
                }
            }
            2 -> ComputableLiveData.b(target as ComputableLiveData<*>)
            3 -> AFc1sSDK.b(target as AFc1sSDK)
            // Kind 4 skips the task when the guard reports the class disabled, and passes any
            // throwable from execute to the guard instead of propagating it.
            4 -> { val task = target as BackgroundTask
                if (!ReflectionGuard.isDisabled(BackgroundTask::class.java)) {
                    try { task.execute() } catch (error: Throwable) { ReflectionGuard.handleError(error, BackgroundTask::class.java) }
                }
            }
            5 -> (target as ScheduledJob).perform()
            6 -> { val player = target as MediaPlayer2
                // Loading is requested only while the player has not been released.
                if (!player.released) player.callback.requestLoading(player)
            }
            7 -> { val task = target as SyncTask
                // Kind 7 wraps the task in a new SyncStep and enqueues it on the client's queue.
                task.client.queue().enqueue(SyncStep(task)) }
            8 -> { val error = target as Throwable
                // Kind 8 always throws. An OutOfMemoryError is rethrown as a new OutOfMemoryError
                // with the original as its cause, and any other throwable is wrapped in a
                // RuntimeException.
                if (error is OutOfMemoryError) {
                    val outOfMemory = OutOfMemoryError("Firestore (24.4.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    outOfMemory.initCause(error); throw outOfMemory
                } else throw RuntimeException("Internal error in Cloud Firestore (24.4.1).", error)
            }
            else -> (target as BreedSelectActivity)
                .adapter.notifyDataSetChanged()
        }
    }
}
