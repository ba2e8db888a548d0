/*
 * Runs one deferred action per [kind], with [target] as the object acted on and [argument] as its
 * input, each cast to the type that branch expects. The branches attach camera use cases, forward
 * a disconnect, finish an image capture request, or watch a surface's termination. Others pass
 * cancellation on to a future, hand over a sensor event, refresh a sync controller, or write a
 * data-layer pair. The rest complete a result source from a callable or pass a web view on. A
 * mismatched cast throws ClassCastException out of run().
 */
package app.dispatch

import android.hardware.SensorEvent
import android.hardware.camera2.CameraDevice
import android.webkit.WebView
import camera.CameraStateMachine
import camerasurface.DeferrableSurface
import checks.Checks
import com.appsflyer.internal.AFf1kSDK
import com.microsoft.clarity.g.J
import datalayer.DataLayer
import futures.BaseFuture
import imagecapture.CaptureCallbackWrapper
import imagecapture.CaptureRequestTracker
import logging.Logger
import sync.SyncController
import tasks.ResultSource
import threading.Threads
import validation.Validator
import work.WorkerRunner
import java.util.concurrent.Callable
import java.util.concurrent.Future

/** Runnable whose work is chosen by [kind]; [target] and [argument] are the values that work needs. */
class TaskRunnable2(val target: Any?, val argument: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val controller = target as CameraHost
                val arg = argument as List<*>
                val openLockM = controller.cameraControl;
                try {
                    controller.attachUseCases(arg)
                    return
                }finally {
                    // decrementUseCount sits in finally, so cameraControl's use count drops even
                    // when attachUseCases throws.
                    openLockM.decrementUseCount()
                }
            }
            1 -> {
                val s = target as CameraStateMachine.DeviceCallback
                val cameraDevice = argument as CameraDevice
                s.callback.onDisconnected(cameraDevice)
                return
            }
            2 -> {
                val s = target as CaptureCallbackWrapper
                val imageProxy = argument as androidx.camera.core.d_2
                val request = s.request as CaptureRequestTracker
                // Must run on the main thread. An aborted request is skipped; otherwise the
                // capture future must already be done before the request is marked complete and
                // the image is handed to the callback's executor.
                Threads.checkMainThread()
                if (!request.isAborted) {
                    Checks.checkState("onImageCaptured() must be called before onFinalResult()", request.captureFuture.isDone)
                    request.markComplete()
                    val callback = request.callback
                    callback.executor().execute(androidx.appcompat.app.x_2(callback, imageProxy, 3))
                }
                return
            }
            3 -> {
                val s = target as DeferrableSurface
                val realStack = argument as String?
                try {
                    // get() blocks until the surface's termination future completes, and only
                    // normal completion decrements activeCount.
                    s.terminationFuture.get()
                    DeferrableSurface.activeCount.decrementAndGet()
                    DeferrableSurface.totalCount.get()
                    s.toString()
                    return
                } catch (e: Exception) {
                    // A failed termination is logged with the stack text given as argument and
                    // rethrown as IllegalArgumentException, whose message includes the closed flag
                    // and use count read under the surface's lock.
                    Logger.error("DeferrableSurface", "Unexpected surface termination for " + s + "\nStack Trace:\n" + realStack)
                    synchronized(s.lock) {
                        throw IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            s, s.closed, s.useCount), e)
                    }
                }
            }
            4 -> {
                val workerRunner = target as WorkerRunner
                val future: Future<*> = argument as Future<*>
                // A cancelled result future also cancels the pending work
                if (workerRunner.resultFuture.value is BaseFuture.Cancellation) {
                    future.cancel(true)
                }
                return
            }
            5 -> {
                AFf1kSDK.a(target as AFf1kSDK?, argument as SensorEvent?)
                return
            }
            6 -> {
                val syncController = target as SyncController
                Validator.verify(argument);
                syncController.refresh()
                return
            }
            7 -> {
                val dataPair = target as DataLayer.DataPair
                val dataLayer = argument as DataLayer
                // The pair's first value is the key and its second the value written into the data
                // layer.
                dataLayer.put(dataPair.first, dataPair.second)
                return
            }
            9 -> {
                val dataPair = target as ResultSource
                val callable = argument as Callable<*>
                try {
                    val call = callable.call()
                    dataPair.setResult(call)
                } catch (e: Exception) {
                    // The failure reaches callers through the result source alone, so run()
                    // returns normally and the executor thread does not die on it.
                    dataPair.setException(e)
                }
            }
            else -> {
                // Every kind not matched above, 8 included, lands here and expects a WebView
                // target, which may be null.
                val js = target as WebView?
                val j = argument as J?
                J.b(js,j)
                return
            }
        }
    }
}
