/*
 * Runs one of four tasks chosen by type, taking a target and up to three arguments that each
 * branch casts to its own classes. Types 0 to 2 activate a camera use case, predict an app event
 * for a clicked view, and flush an encoded image to a disk cache. Any other type passes everything
 * to DuiInterface.h, where nulls are allowed. A wrong combination of type and values fails with
 * ClassCastException when run() executes.
 */
package app.dispatch

import `in`.juspay.hypersdk.core.DuiInterface
import `in`.juspay.hypersdk.core.SdkTracker
import java.util.Locale
import org.json.JSONObject
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.UseCaseConfig

// type selects which of the captured tasks runs
class TaskRunnable(private val target: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            // Marks the use case active. Its registry entry is created on first use, then flagged
            // and refreshed before updateCaptureSessionConfig runs.
            0 -> {
                val camera = target as Camera2CameraImpl
                val useCaseId = firstArg as String
                val sessionConfig = secondArg as SessionConfig
                val useCaseConfig = thirdArg as UseCaseConfig<*>
                camera.debugLog("Use case $useCaseId ACTIVE")
                val registry = camera.useCaseAttachState
                // An existing entry keeps its stored configs at this step, and only a missing one
                // is built from sessionConfig and useCaseConfig. Both cases then go through
                // updateUseCase with the new values.
                val entry = registry.attachedUseCases.getOrPut(useCaseId) { c0.UseCaseAttachState.UseCaseAttachInfo(sessionConfig, useCaseConfig) }
                entry.active = true
                registry.updateUseCase(useCaseId, sessionConfig, useCaseConfig)
                camera.updateCaptureSessionConfig()
            }
            1 -> {
                val viewData = target as JSONObject
                val buttonText = firstArg as String
                val listener = secondArg as ea.ViewOnClickListener
                val pathId = thirdArg as String
                // The whole prediction is skipped while isObjectCrashing reports ea.ViewOnClickListener.
                // Any other Throwable is handed to handleThrowable.
                if (!yc.CrashShieldHandler.isObjectCrashing(ea.ViewOnClickListener::class.java)) {
                    try {
                        try {
                            // The app name is lowercased with the default locale before both
                            // feature extractors use it.
                            val appName = tc.AppInfo.getAppName(r9.SdkContext.getApplicationContext()).lowercase(Locale.getDefault())
                            val denseFeatures = ea.FeatureExtractor.getDenseFeatures(appName, viewData)
                            val textFeature = ea.FeatureExtractor.getTextFeature(buttonText, listener.screenName, appName)
                            // A null dense-feature result ends the task without a prediction.
                            if (denseFeatures != null) {
                                val predictions = ba.ModelManager.predict(
                                    ba.ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(denseFeatures),
                                    arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    // Only the first prediction is used. It is recorded for pathId
                                    // even when it is other, but only a different label is
                                    // processed further.
                                    val predictedEvent = predictions[0]
                                    ea.PredictionHistory.addPrediction(pathId, predictedEvent)
                                    if (predictedEvent != "other") {
                                        ea.ViewOnClickListener.Companion.processPredictedResult(predictedEvent, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // a failed prediction is ignored
                        }
                    } catch (t: Throwable) {
                        // The inner catch already takes every Exception, so only Errors and other
                        // non-Exception throwables reach here.
                        yc.CrashShieldHandler.handleThrowable(t, ea.ViewOnClickListener::class.java)
                    }
                }
            }
            2 -> {
                val cache = firstArg as ec.BufferedDiskCache
                val key = secondArg as ha.CacheKey
                val image = thirdArg as lc.EncodedImage?
                try {
                    // The finally block runs whether or not writeToDiskCache throws, so
                    // stagingArea.remove and closeSafely always run for this key and image.
                    cache.writeToDiskCache(key, image)
                } finally {
                    cache.stagingArea.remove(key, image!!)
                    lc.EncodedImage.closeSafely(image)
                }
            }
            else -> DuiInterface.h(
                target as DuiInterface?,
                firstArg as String?,
                secondArg as String?,
                thirdArg as SdkTracker?
            )
        }
    }
}
