/*
 * Builds a PixelCopy callback that stores the result code before counting down the latch, so a
 * thread waiting on the latch can read the code once it is released.
 */
package com.torvavik.screens.learn

import android.view.PixelCopy
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

inline fun createPixelCopyListener(result: Ref.IntRef, latch: CountDownLatch): PixelCopy.OnPixelCopyFinishedListener {
    return PixelCopy.OnPixelCopyFinishedListener { copyResult ->
        result.element = copyResult
        latch.countDown()
    }
}
