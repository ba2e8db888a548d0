package xb

/** An encoded image format, by name. */
class ImageFormat(val name: String) {
    override fun toString() = name
}
