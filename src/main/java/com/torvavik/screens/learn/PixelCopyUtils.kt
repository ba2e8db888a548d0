/*
 * Captures a window's pixels into a bitmap via PixelCopy, waiting on a latch that the copy
 * listener releases, with a timeout. A timeout or a non-success result code throws
 * IllegalStateException; otherwise the top 40dp is trimmed and the callback gets the bitmap and
 * true.
 */
package com.torvavik.screens.learn

import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.PixelCopy
import android.view.Window
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object PixelCopyUtils {

    suspend fun drawToBitmapDefault(
        window: Window,
        callback: (Bitmap, Boolean) -> Unit,
    ) {
        drawToBitmap(window, Bitmap.Config.ARGB_8888, 1_000, callback)
    }

    suspend fun drawToBitmap(
        window: Window,
        config: Bitmap.Config,
        timeoutMs: Long,
        callback: (Bitmap, Boolean) -> Unit,
    ) {
        val copyResult = Ref.IntRef()
        // Starts as a non-success value, so an unwritten result never passes the success check.
        copyResult.element = 1
        val latch = CountDownLatch(1)
        var bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, config)
        PixelCopy.request(
            window,
            bitmap,
            createPixelCopyListener(copyResult, latch),
            Handler(Looper.getMainLooper()),
        )
        val latchTimedOut = Ref.BooleanRef()
        // The blocking await runs on IO so the main looper, where the listener was posted, stays
        // free to deliver the result.
        withContext(Dispatchers.IO) {
            // An interrupted await is swallowed and leaves latchTimedOut false, so the result
            // check below decides.
            runCatching {
                latchTimedOut.element = !latch.await(timeoutMs, TimeUnit.MILLISECONDS)
            }
        }
        if (latchTimedOut.element) {
            throw IllegalStateException("Failed waiting for PixelCopy")
        }
        if (copyResult.element != PixelCopy.SUCCESS) {
            throw IllegalStateException("Non success result: ${copyResult.element}")
        }
        // Cuts the top 40dp (notification bar area) off the capture.
        val heightToCrop = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            40F,
            Resources.getSystem().displayMetrics,
        ).toInt()
        // At density 2.0 the crop is 80px, so a 1600px capture becomes 1520px; captures no taller
        // than the crop are kept whole.
        if (bitmap.height > heightToCrop) {
            bitmap = Bitmap.createBitmap(bitmap, 0, heightToCrop, bitmap.width, bitmap.height - heightToCrop)
        }
        callback(bitmap, true)
    }
}

/** The window's capture as the share helpers name it (PixelCopyUtils.drawToBitmapDefault). */
suspend fun captureWindowBitmap(window: Window, callback: (Bitmap, Boolean) -> Unit) =
    PixelCopyUtils.drawToBitmapDefault(window, callback)
