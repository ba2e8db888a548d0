/*
 * Creates an EGL window surface over a SurfaceTexture and passes it to the readback base class.
 * Once made current, the surface can be saved as a screenshot.
 */
package gl.egl.surface

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import gl.core.EglCore
import gl.core.GlDebug
import graphics.EglConstants
import graphics.EglSurface

/**
 * Wraps a SurfaceTexture-backed EGLSurface.
 */
class WindowEglSurface(
    eglCore: EglCore, surfaceTexture: SurfaceTexture
) : ReadbackEglSurface(eglCore, createWindowSurface(eglCore, surfaceTexture))

/**
 * Requires eglCore.config to be set, since the !! throws otherwise.
 */
private fun createWindowSurface(eglCore: EglCore, surfaceTexture: SurfaceTexture): EglSurface {
    /**
     * The list holds only the EGL_NONE terminator, so no window attributes are requested.
     */
    val surfaceAttrs = intArrayOf(EglConstants.EGL_NONE)
    val surface = EglSurface(
        EGL14.eglCreateWindowSurface(
            eglCore.display.native,
            eglCore.config!!.native,
            surfaceTexture,
            surfaceAttrs,
            0
        )
    )
    GlDebug.checkEglError("eglCreateWindowSurface")
    /**
     * A failed create that reports no EGL error still returns the no-surface value, and this check
     * turns that into an exception.
     */
    if (surface === EglConstants.EGL_NO_SURFACE) {
        throw RuntimeException("surface was null")
    }
    return surface
}
