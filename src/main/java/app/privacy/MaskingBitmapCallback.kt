/*
 * Masks sensitive content in a captured screenshot bitmap before passing it on. For each attached
 * root window it gathers sensitive views and records additions, removals and the WebView reference
 * in the shared configState. It then draws a black base rectangle and a rectangle over each
 * visible sensitive view and each pending rect. Next it may post a WebView refresh and draw a gray
 * keyboard placeholder, and last it picks the occlusion: a DialogRoute fills the bitmap with its
 * color, a BlurMask hands it to a BlurTask, and with no occlusion the
 * RequestWithAccessTokenContinuation proceeds directly. configState carries the hide list,
 * lastOccluded and prevMask from one call to the next.
 */
package app.privacy

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.dispatch.WebViewRefresher
import app.privacy.BitmapCallback
import app.partition.BlurTask
import app.capture.AttachedWindow
import app.capture.ComposableItem
import app.capture.SensitiveView
import app.core.AppContext
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import app.mask.BlurMask
import app.mask.DialogRoute
import app.mask.Mask
import app.changes.ViewChanges

/**
 * windowIdentifier keys every router lookup and each SensitiveView made here; appScale supplies
 * the scale and top offset that map view coordinates onto the bitmap.
 */
class MaskingBitmapCallback(
    private val screenshotMasker: ScreenshotMasker,
    private val activity: Activity,
    private val continuation: BitmapCallback,
    private val usePixelCopy: Boolean,
    private val rootsData: List<AttachedWindow>,
    private val windowIdentifier: String,
    private val appScale: ScalingFactor
) : BitmapCallback {

    /**
     * A null bitmap returns at once, so no continuation is called for that capture.
     */
    override fun onBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        val router = screenshotMasker.router
        val configurationState = screenshotMasker.configState

        if (activity != null && configurationState.isEnabled) {
            // FLAG_SECURE on the activity window registers a DialogRoute with the router, and its
            // absence unregisters one, so the router's route state follows the window's secure
            // flag on every capture.
            val isSecureWindow = activity.window.attributes.flags.and(WindowManager.LayoutParams.FLAG_SECURE) != 0
            val route = DialogRoute(DialogRoute.Builder())
            if (isSecureWindow) {
                router.registerHandler(route)
            } else {
                router.unregisterRoute(route)
            }
        }

        rootsData.forEach { rootData ->
            val rootView = rootData.view
            // A ViewGroup is walked by the sensitive view collector, which is told whether the
            // window currently has an occlusion.
            val changes: ViewChanges = if (rootView is ViewGroup) {
                screenshotMasker.sensitiveViewCollector.collectSensitiveViews(
                    rootView,
                    windowIdentifier,
                    configurationState.sensitiveViewsToHide,
                    router.findOcclusion(windowIdentifier) != null
                )
            } else {
                // A root that is not a group is checked by itself, and only if it is not already
                // in the hide list, so no duplicate entry is added.
                val alreadySensitive = configurationState.sensitiveViewsToHide.any { it.viewRef.get() == rootView }
                val occluded = router.findOcclusion(windowIdentifier) != null
                val added = mutableListOf<SensitiveView>()
                if (rootView is TextView && !alreadySensitive) {
                    val inputType = rootView.inputType
                    val isEditText = rootView is EditText
                    // Class and variation are masked out, so a password field with extra flags, or a
                    // numeric or web password, still matches. Any EditText is hidden while the window
                    // has an occlusion.
                    val inputClass = inputType and InputType.TYPE_MASK_CLASS
                    val variation = inputType and InputType.TYPE_MASK_VARIATION
                    // The first test compares the whole input type, so it matches only when the
                    // password variation is set with no class bits; a text password field carries
                    // the text class and matches the second test instead.
                    if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                        (inputClass == InputType.TYPE_CLASS_TEXT &&
                            (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                                variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) ||
                        (inputClass == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD) ||
                        (isEditText && occluded)
                    ) {
                        // The new entry is tied to this root through a weak reference and to this
                        // window through its identifier.
                        val sv = SensitiveView(false)
                        sv.viewRef = WeakReference(rootView)
                        sv.sensitive = true
                        sv.windowIdentifier = windowIdentifier
                        added.add(sv)
                    }
                }
                // This path reports no removals and a null WebView reference.
                ViewChanges(added, emptyList(), null)
            }

            // The hide list persists across calls, and this root's additions and removals are
            // applied before drawing. The WebView reference is overwritten per root, so the last
            // root in rootsData decides it.
            changes.first?.let { configurationState.sensitiveViewsToHide.addAll(b10.d0_2.D(it)) }
            changes.second?.let { configurationState.sensitiveViewsToHide.removeAll(b10.d0_2.D(it)) }
            configurationState.webViewRef = changes.third

            // Drawing uses view coordinates: the canvas is moved to the root's scaled position,
            // then scaled, so view pixels land on bitmap pixels. Example: scale 0.5 and root left
            // 200 shift drawing 100 bitmap pixels right.
            val canvas = Canvas(bitmap)
            val rootBounds = rootData.bounds
            var scale = appScale.scale
            canvas.translate(rootBounds.left * scale, rootBounds.top * scale)
            canvas.scale(scale, scale)

            // Bitmap size is converted back to view units, e.g. a 540-pixel-wide bitmap at scale
            // 0.5 gives 1080.
            val bitmapWidth = (bitmap.width / scale).toInt()
            val bitmapHeight = (bitmap.height / scale).toInt()

            val paint = Paint().apply {
                isAntiAlias = true
                color = Color.BLACK
                style = Paint.Style.FILL
            }
            // The black base rectangle runs from topOffset to the bottom. Example: bitmap height
            // 1000, scale 0.5, topOffset 80 gives a rect 2000 - 80 = 1920 tall, stored as
            // maskedAreaHeight 960 in bitmap pixels.
            val baseRect = Rect(0, appScale.topOffset, bitmapWidth, bitmapHeight)
            canvas.drawRect(baseRect, paint)

            configurationState.maskedAreaTop = 0
            configurationState.maskedAreaHeight = (baseRect.height() * scale).toInt()
            val view = rootData.view
            val sensitiveViewsList = configurationState.sensitiveViewsToHide
            val rectsToReveal = configurationState.rectsToClear
            val clearPaint: Any = screenshotMasker.paintHolder.paint

            if (sensitiveViewsList.any()) {
                for (sensitiveView in sensitiveViewsList) {
                    val sensitiveViewRef = sensitiveView.viewRef.get()
                    // Entries whose view has been collected, or that are not shown or not VISIBLE,
                    // are skipped.
                    if (sensitiveViewRef != null && sensitiveViewRef.isShown && sensitiveViewRef.visibility == View.VISIBLE) {
                        try {
                            val sensitiveLocation = IntArray(2)
                            sensitiveViewRef.getLocationOnScreen(sensitiveLocation)
                            // The paint from paintHolder is shared and recolored red with a
                            // 3-pixel stroke on each use.
                            val sensitivePaint = clearPaint as Paint
                            sensitivePaint.color = Color.RED
                            sensitivePaint.strokeWidth = 3f
                            // Views in another window than the root are skipped
                            if (view.windowToken != null && view.windowToken != sensitiveViewRef.windowToken) {
                                continue
                            }
                            // The offset is the sensitive view's screen position minus the root's,
                            // which matches the translated canvas origin. Example: a view at (100,
                            // 400) under a root at (0, 80) is drawn from (100, 320), extended by
                            // its width and height.
                            val rootLocation = IntArray(2)
                            view.getLocationOnScreen(rootLocation)
                            val offsetX = (sensitiveLocation[0] - rootLocation[0]).toFloat()
                            val offsetY = (sensitiveLocation[1] - rootLocation[1]).toFloat()
                            canvas.drawRect(
                                offsetX,
                                offsetY,
                                (offsetX + sensitiveViewRef.width),
                                (offsetY + sensitiveViewRef.height),
                                sensitivePaint
                            )
                        } catch (ex: Exception) {
                            // Any failure while locating or drawing one view fills the whole
                            // canvas gray, and the loop moves on to the next entry.
                            canvas.drawColor(Color.GRAY)
                            ex.printStackTrace()
                        }
                    }
                }
            }

            // Pending rects from configState are drawn in view coordinates with a new red paint.
            if (rectsToReveal.any()) {
                (rectsToReveal).forEach { rectToReveal ->
                    canvas.drawRect(
                        rectToReveal,
                        Paint().apply {
                            color = Color.RED
                            strokeWidth = 3f
                        }
                    )
                }
            }

            // Because the list is emptied after the first root, later roots in the same call draw
            // no pending rects.
            rectsToReveal.clear()  // Wipe old rects
        }

        val webViewRef = configurationState.webViewRef
        try {
            // Only when the stored reference still holds a WebView is a WebViewRefresher posted to
            // the main looper; this thread then waits at most 10 ms on the latch before going on.
            if (webViewRef?.get() is WebView) {
                val refreshCountdownLatch = CountDownLatch(1)
                Handler(Looper.getMainLooper()).post(WebViewRefresher(
                    screenshotMasker,
                    windowIdentifier,
                    8
                ))
                refreshCountdownLatch.await(10L, TimeUnit.MILLISECONDS)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val occludeList: List<ComposableItem> =
            Collections.unmodifiableList(screenshotMasker.occludeComposables.occludeComposableList)
        val canvasForCompose = Canvas(bitmap)
        val scaleCompose = appScale.scale
        canvasForCompose.translate(0f * scaleCompose, 0f * scaleCompose)
        canvasForCompose.scale(appScale.scale, appScale.scale)
        for (item in occludeList) {
            throw NullPointerException()
        }

        val keyboardBackgroundPaint = Paint().apply {
            color = Color.LTGRAY
            strokeWidth = 3f
        }
        val keyboardPaint = Paint().apply {
            color = Color.BLACK
            isAntiAlias = true
            textSize = 16f
        }
        // A positive keyboard height, scaled by displayScale, becomes the top edge of a light gray
        // block reaching the bottom. Example: height 300 and factor 2 on a 1000-pixel bitmap give
        // a block from y 600 to 1000, with the centered label's baseline at 600 + 400 / 2 = 800.
        val currentKeyboardHeight = configurationState.keyboardHeight
        val keyboardDisplayScale = screenshotMasker.displayScale.factor
        val imageCanvas = Canvas(bitmap)

        if (currentKeyboardHeight > 0) {
            val scaledKeyboardHeight = (currentKeyboardHeight * keyboardDisplayScale).toInt()
            try {
                imageCanvas.drawRect(
                    0f,
                    scaledKeyboardHeight.toFloat(),
                    imageCanvas.width.toFloat(),
                    imageCanvas.height.toFloat(),
                    keyboardBackgroundPaint
                )
                imageCanvas.drawText(
                    "Keyboard",
                    ((imageCanvas.width / 2) - (keyboardPaint.measureText("Keyboard").toInt() / 2)).toFloat(),
                    (scaledKeyboardHeight + (imageCanvas.height - scaledKeyboardHeight) / 2).toFloat(),
                    keyboardPaint
                )
            } catch (e: Exception) {
                // A drawing failure fills the whole bitmap magenta instead.
                imageCanvas.drawColor(Color.MAGENTA)
                e.printStackTrace()
            }
        }

        // The window counts as occluded when the router has a route for it or the keyboard is
        // visible; the result is saved for the next call.
        val newOcclusionState = (router.hasRoute(windowIdentifier)) || (configurationState.keyboardVisible)
        val previousOcclusionState = configurationState.lastOccluded
        configurationState.lastOccluded = newOcclusionState

        // Occlusion handling runs when the window was occluded on the previous call or is now, so
        // the first call after an occlusion ends still goes through it.
        val occlusionChanged = previousOcclusionState || newOcclusionState

        // place occlusion
        val callbackWrapper = RequestWithAccessTokenContinuation(
            screenshotMasker,
            bitmap,
            activity,
            continuation,
            usePixelCopy
        )
        if (occlusionChanged) {
            val canvasForOcclusion = Canvas(bitmap)
            // With no current route, the mask saved on the previous call is used once and then
            // cleared, so it is applied on one more call; a current route is saved for that
            // purpose.
            var currentMask: Mask? = router.findRoute(windowIdentifier)
            if (currentMask == null) {
                currentMask = configurationState.prevMask
                configurationState.prevMask = null
            } else {
                configurationState.prevMask = currentMask
            }
            val context = AppContext.context
            if (currentMask != null) {
                when (currentMask) {
                    is DialogRoute -> {
                        // The dialog mask fills the whole bitmap with its color before the
                        // continuation proceeds.
                        canvasForOcclusion.drawColor(currentMask.color)
                        callbackWrapper.proceed()
                        return
                    }
                    is BlurMask -> {
                        val blurRadius = currentMask.blurRadius
                        // The blur radius is scaled by density relative to 160 dpi, e.g. 10 at 480
                        // dpi gives 30.
                        val dp = blurRadius * (context.resources.displayMetrics.densityDpi / 160f)
                        // Blurring runs on a newly created single-thread executor that receives
                        // the callback wrapper; this method returns without calling proceed
                        // itself.
                        val future = Executors.newSingleThreadExecutor().submit(
                            BlurTask(dp, bitmap, callbackWrapper)
                        )
                        return
                    }
                }
            } else {
                callbackWrapper.proceed()
            }
        } else {
            // Without occlusion the bitmap goes on exactly as drawn above.
            callbackWrapper.proceed()
        }
    }
}
