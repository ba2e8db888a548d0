/*
 * Data-class wrapper holding a non-null Android EGLConfig handle.
 */
package graphics

import android.opengl.EGLConfig

data class EglConfig(
    val native: EGLConfig
)
