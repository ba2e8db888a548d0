/*
 * Reads an EGL surface's pixels back and compresses them into a byte stream. saveScreenshot
 * requires this surface and its context to be current on the calling thread. It takes the size
 * from the cached fields, or from EGL when they are negative, reads RGBA bytes with glReadPixels
 * and copies them into an ARGB_8888 bitmap.
 */
package gl.egl.surface

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.GLES20
import gl.core.EglCore
import gl.core.GlDebug
import graphics.EglConstants
import graphics.EglContext
import graphics.EglSurface
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

abstract class ReadbackEglSurface(
    eglCore: EglCore, eglSurface: EglSurface
) : EglSurfaceBase(eglCore, eglSurface) {

    fun saveScreenshot(stream: ByteArrayOutputStream, format: Bitmap.CompressFormat) {
        val eglCore = this.eglCore
        val eglSurface = this.eglSurface
        // glReadPixels reads from whichever surface is current, so a mismatch would capture
        // another surface; the check throws instead.
        if (!(eglCore.context == EglContext(EGL14.eglGetCurrentContext())
                    && eglSurface == EglSurface(EGL14.eglGetCurrentSurface(EglConstants.EGL_DRAW)))
        ) {
            throw RuntimeException("Expected EGL context/surface is not current")
        }

        // glReadPixels fills in a "direct" ByteBuffer with RGBA data
        // (i.e. a byte of red, followed by a byte of green...).

        var width: Int = this.cachedWidth
        // The base class starts both cached sizes at -1, so by default each call queries EGL.
        if (width < 0) {
            val value = IntArray(1)
            EGL14.eglQuerySurface(
                eglCore.display.native, this.eglSurface.native, EglConstants.EGL_WIDTH, value, 0
            )
            width = value[0]
        }
        var height: Int = this.cachedHeight
        if (height < 0) {
            val value = IntArray(1)
            EGL14.eglQuerySurface(
                eglCore.display.native, this.eglSurface.native, EglConstants.EGL_HEIGHT, value, 0
            )
            height = value[0]
        }
        // Four bytes per pixel: a 100 by 50 surface needs 20,000 bytes.
        val buf: ByteBuffer =
            ByteBuffer.allocateDirect(width * height * 4)
        buf.order(ByteOrder.LITTLE_ENDIAN)
        GLES20.glReadPixels(
            0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf
        )
        GlDebug.checkGlError("glReadPixels")
        // Puts the position back at zero so the bitmap copy starts at the first pixel.
        buf.rewind()

        val bmp: Bitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // ARGB_8888 keeps its pixels as RGBA bytes in memory, so the read-back bytes copy across
        // without reordering.
        bmp.copyPixelsFromBuffer(buf)
        // Quality 90 affects lossy formats such as JPEG, and PNG ignores it. The bitmap is
        // recycled at once because only the compressed bytes in the stream are kept.
        bmp.compress(format, 90, stream)
        bmp.recycle()
    }

    companion object {
        private val TAG: String = EglSurface::class.java.simpleName
    }
}
