package gl.core

import graphics.EglConfig
import graphics.EglContext
import graphics.EglDisplay

/** The EGL state surfaces are made with: the display, the rendering context and its config. */
class EglCore(val display: EglDisplay, val context: EglContext, val config: EglConfig?)
