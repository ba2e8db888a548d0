/*
 * Captures the activity's window into a bitmap through PixelCopyUtils and publishes the bitmap and
 * a success flag to Compose state. It then stores a compressed copy of the bitmap under the
 * "memories" subdirectory.
 */
package com.torvavik.screens.addons

import android.app.Activity
import android.graphics.Bitmap
import com.torvavik.screens.learn.PixelCopyUtils
import androidx.compose.runtime.MutableState
class MemoriesBitmapLoader(val aContext: Activity, val wrappedActivity: TorvavikWrappedActivity, val bitmapState: MutableState<Bitmap?>, val loadingState: MutableState<Boolean>) {
    suspend fun run() {
        try {
            PixelCopyUtils.drawToBitmapDefault(aContext.window) { bit, success ->
                bitmapState.value = bit
                loadingState.value = success
            }
        } catch (e: Exception) {
            // If the capture throws, the loading state is set to true and storing is skipped.
            loadingState.value = true
            return
        }
        try {
            // The !! throws if bitmapState is null at this point, and the catch below turns that
            // into loadingState true.
            TorvavikWrappedActivity.storeBitmapCompressed(
                context = wrappedActivity,
                bitmap = bitmapState.value!!,
                subDirectory = "memories",
            )
        } catch (e: Exception) {
            loadingState.value = true
        }
    }
}
