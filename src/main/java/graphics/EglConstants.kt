package graphics

import android.opengl.EGL14

/** EGL values the surfaces use, with the no-surface value wrapped. */
object EglConstants {
    const val EGL_NONE = EGL14.EGL_NONE
    const val EGL_DRAW = EGL14.EGL_DRAW
    const val EGL_WIDTH = EGL14.EGL_WIDTH
    const val EGL_HEIGHT = EGL14.EGL_HEIGHT
    val EGL_NO_SURFACE = EglSurface(EGL14.EGL_NO_SURFACE)
}
