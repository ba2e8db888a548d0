/*
 * Runs one of several jobs selected by `kind`, casting arg0 and arg1 to the types that job
 * expects; any kind above 6 runs the messaging job. The jobs deliver a capture result to listeners
 * and drop those that are done, forward a capture-queue-empty event, pass a surface event to a
 * consumer, handle a fragment transition step, schedule a delayed install task on the main looper,
 * report a settings callback as successful, supply a late provider's value exactly once, and
 * complete a task with a messaging result or its exception.
 */
package app.dispatch

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.d0_2
import androidx.profileinstaller.ProfileInstallerInitializer
import com.google.firebase.messaging.FirebaseMessaging
import compat.CallbackCompat
import compat.SessionCompat
import components.LateProvider
import core.SurfaceEvent
import inject.DeferredValue
import inject.ValueProvider
import preview.OutputSurface
import profiles.InstallTask
import sdkinternal.SettingsLoader
import tasks.TaskCompletion
import util.ValueConsumer
import java.util.HashSet
import java.util.Random
import java.util.concurrent.atomic.AtomicReference

class DispatchTask2(@JvmField val arg0: Any, @JvmField val arg1: Any, @JvmField val kind: Int) : java.lang.Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                val sessionCallback = this.arg0 as CameraController.SessionCallback
                val result = this.arg1 as TotalCaptureResult
                // Listeners returning true are collected and removed after the loop, not during
                // it, because removing from the collection while iterating over it would break the
                // iteration.
                val hashSet = HashSet<CameraController.ResultListener>()
                val listeners = sessionCallback.resultListeners
                for (listener in listeners) {
                    if (listener.onCaptureResult(result)) {
                        hashSet.add(listener)
                    }
                }
                if (!hashSet.isEmpty()) {
                    listeners.removeAll(hashSet)
                }
            }

            1 -> CallbackCompat.onCaptureQueueEmpty((this.arg0 as SessionCompat.ExecutorCallback).callback, this.arg1 as CameraCaptureSession)
            2 -> {
                val surface = this.arg0 as OutputSurface
                // The consumer is read from the reference when the job runs, not when it was
                // created, so whichever consumer is set at that moment receives the event.
                val consumerRef = this.arg1 as AtomicReference<*>
                (consumerRef.get() as ValueConsumer<SurfaceEvent>).accept(SurfaceEvent(surface))
            }
            3 -> {
                val transitionInfo = this.arg0 as androidx.fragment.app.i_2.c_2
                val operation = this.arg1 as androidx.fragment.app.w0_2.b_2
                transitionInfo.a()
                if (d0_2.K(2)) {
                    operation.toString()
                }
            }

            4 -> {
                val context = this.arg1 as Context
                // On API 28 and later the handler comes from ProfileInstallerInitializer.b_2.a.
                // Earlier versions use a plain Handler on the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the install task is
                // delayed by 5000 to 5999 ms.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(InstallTask(context, 0), (nextInt + 5000).toLong())
            }

            5 -> {
                val callback = this.arg0 as SettingsLoader.Callback
                val loader = SettingsLoader
                callback.onSuccess()
            }

            6 -> {
                val provider = this.arg0 as LateProvider
                val lazyInjectEvent = this.arg1 as ValueProvider
                // A second provide() is rejected before any state changes, leaving the first value
                // in place.
                if (provider.delegate !== LateProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler: DeferredValue.Handler?
                synchronized(provider) {
                    handler = provider.handler
                    provider.handler = null
                    provider.delegate = lazyInjectEvent
                }
                handler!!.onProvided(lazyInjectEvent)
            }

            else -> {
                val messaging = this.arg0 as FirebaseMessaging
                val completion = this.arg1 as TaskCompletion<Any?>
                val task = FirebaseMessaging.n
                // Any Exception from messaging.a() completes the task exceptionally instead of
                // propagating out of run().
                try {
                    completion.setResult(messaging.a())
                } catch (e3: Exception) {
                    completion.setException(e3)
                }
            }
        }
    }
}
