package r5

/** Holds the renderer a screenshot reads from. */
class RendererHolder(val renderer: Any?)
