/*
 * Shares a reel by screenshotting the activity window and handing the bitmap to the reel sharer,
 * publishing the capture and its success flag into Compose state. Any exception from the capture
 * or the bitmap share switches to the link share, which also sets the success flag to true.
 */
package com.torvavik.screens.learn

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.util3.AppUtils

suspend fun shareReelCoroutine(
    activity: Activity,
    reels: Reels,
    model: ReelsDataModel,
    bitmapState: MutableState<Bitmap?>,
    shareSucceeded: MutableState<Boolean>,
) {
    var failed = false
    try {
        PixelCopyUtils.drawToBitmapDefault(
            activity.window,
        ) { bitmap, succeeded ->
            bitmapState.value = bitmap
            shareSucceeded.value = succeeded
        }
    } catch (ignored: Exception) {
        failed = true
    }
    if (!failed) {
        try {
            // requireNotNull throws if no bitmap was stored, which also sends control to the link
            // fallback.
            reels.shareBitmap(requireNotNull(bitmapState.value), model.id, model.slug)
        } catch (ignored: Exception) {
            failed = true
        }
    }
    // Falls back to sharing a link when the screenshot could not be taken or shared.
    if (failed) {
        AppUtils.shareReel(
            reels,
            "short",
            model.id,
            model.slug,
            "utm_source=share&utm_medium=android_app&utm_campaign=android&utm_content=share_short",
        )
        shareSucceeded.value = true
    }
}
