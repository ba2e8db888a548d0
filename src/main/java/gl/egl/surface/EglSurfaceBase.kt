package gl.egl.surface

import gl.core.EglCore
import graphics.EglSurface

/**
 * Common base class for EGL surfaces.
 */
@Suppress("Unused")
open class EglSurfaceBase(
    val eglCore: EglCore,
    /**
     * Returns the surface that backs this wrapper.
     */
    var eglSurface: EglSurface
) {

    // Cached surface size; negative means it is queried from EGL.
    var cachedWidth: Int = -1
    /**
     * Both start at -1, so readers query EGL until a size is cached.
     */
    var cachedHeight: Int = -1
}
