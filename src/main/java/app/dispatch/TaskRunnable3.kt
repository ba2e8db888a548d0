/*
 * Runs one of several deferred actions on target, chosen by kind, with target cast to the type
 * that branch needs; a mismatched target fails with ClassCastException. The longer branches pass a
 * task's result to copied listener lists under the task's lock, and recompute a list controller's
 * count before telling the controller's refresher that it changed.
 */
package app.dispatch

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.animation.ResultTask
import app.animation.util.LogUtils
import app.list.ItemListController
import app.list.ItemType
import app.media.Callback
import app.task.EntryEvent
import app.ui.AnimatorHost
import com.appsflyer.internal.AFa1eSDK
import java.util.ArrayList

class TaskRunnable3(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as PollAnswer).controller.update()
            1 -> (target as EntryEvent).dispatch()
            2 -> {
                // The input method service is fetched from the view's own context, and
                // showSoftInput is called with flags 0.
                val view = target as View
                (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0)
            }
            3 -> {
                val task = target as ResultTask
                // A null result does nothing. A non-null value goes to success listeners, and
                // otherwise the exception goes to failure listeners.
                val result = task.result
                if (result != null) {
                    val value = result.value
                    if (value != null) {
                        // The listeners are copied under the task's lock, so a listener that adds
                        // or removes listeners does not disturb the loop.
                        synchronized(task) { for (listener in ArrayList(task.successListeners)) listener.onResult(value) }
                    } else {
                        val error = result.exception
                        synchronized(task) {
                            val list = ArrayList(task.failureListeners)
                            if (list.isEmpty()) {
                                LogUtils.warning(
                                    "Lottie encountered an error but no failure listener was added:",
                                    error,
                                )
                            } else {
                                for (listener in list) {
                                    listener.onResult(error)
                                }
                            }
                        }
                    }
                }
            }
            4 -> AFa1eSDK.e(target as AFa1eSDK)
            5 -> {
                val callback = target as Callback
                // The callback always receives this IllegalArgumentException with a null second
                // argument.
                callback.onComplete(IllegalArgumentException("gifId must not be blank"), null)
            }
            6 -> {
                val controller = target as ItemListController
                // The pending flag is cleared before the count is reported.
                controller.isPending = false
                var size = controller.items.size
                if (controller.items.isEmpty()) {
                    val stateItem = controller.stateItems.firstOrNull()
                    // A lone network-state entry is reported as -1 instead of an empty count.
                    if (stateItem?.type == ItemType.NetworkState) {
                        size = -1
                    }
                }
                // With no items and a first state item of type NetworkState, -1 is passed; with no
                // items otherwise, 0 is passed. The refresher is notified only after the count
                // callback.
                controller.onCountChanged.invoke(size)
                controller.refresher.notifyChanged()
            }
            else -> (target as AnimatorHost).animator.start()
        }
    }
}
