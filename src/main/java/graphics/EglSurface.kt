/*
 * Data-class wrapper around a nullable Android EGLSurface handle.
 */
package graphics

import android.opengl.EGLSurface

data class EglSurface(
    val native: EGLSurface?
)
