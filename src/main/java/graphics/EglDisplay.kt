/*
 * Data-class wrapper around a nullable Android EGLDisplay handle.
 */
package graphics

import android.opengl.EGLDisplay

data class EglDisplay(
    val native: EGLDisplay?
)
