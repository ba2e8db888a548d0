package gl.core

import android.opengl.EGL14
import android.opengl.GLES20

/** Turns pending GL and EGL errors into exceptions, naming the operation that caused them. */
object GlDebug {
    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            throw RuntimeException("$op: glError 0x${Integer.toHexString(error)}")
        }
    }

    fun checkEglError(op: String) {
        val error = EGL14.eglGetError()
        if (error != EGL14.EGL_SUCCESS) {
            throw RuntimeException("$op: EGL error: 0x${Integer.toHexString(error)}")
        }
    }
}
