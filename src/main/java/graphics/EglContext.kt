/*
 * Data-class wrapper around a nullable Android EGLContext handle.
 */
package graphics

import android.opengl.EGLContext

data class EglContext(
    val native: EGLContext?
)
