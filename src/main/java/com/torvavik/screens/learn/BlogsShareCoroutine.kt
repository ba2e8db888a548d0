/*
 * Shares a reel as an image of the activity window, falling back to a plain tracked link if
 * capture or image sharing throws. The bitmap and a done flag reach the caller through the two
 * supplied Compose states.
 */
package com.torvavik.screens.learn

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.util3.AppUtils

internal class BlogsShareCoroutine(
    private val activity: Activity,
    private val reels: Reels,
    private val model: ReelsDataModel,
    private val bitmapState: MutableState<Bitmap?>,
    private val shareDoneState: MutableState<Boolean>
) {
    suspend fun share() {
        try {
            val window = activity.window
            captureWindowBitmap(window) { bit, done ->
                bitmapState.value = bit
                Reels.setBooleanState(shareDoneState, done)
            }
            // Reads the bitmap the callback stored; if it is still null, the !! throws and the
            // catch shares the link instead.
            Reels.shareReelBitmap(
                reels,
                bitmapState.value!!,
                model.id,
                model.slug
            )
        } catch (ignore: Exception) {
            // Capturing or sharing the image failed, share the plain link instead
            AppUtils.shareReel(
                reels,
                "short",
                model.id,
                model.slug,
                "utm_source=share&utm_medium=android_app&utm_campaign=android&utm_content=share_short"
            )
            Reels.setBooleanState(shareDoneState, true)
        }
    }
}
