package app.colorspace

/** A color space: its name, its model and an id (0 to 63) that packed colors carry. */
abstract class ColorSpace(val name: String, val model: ColorModel, val id: Int) {
    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    /** The third component, kept within range. */
    abstract fun clampComponent(r: Float, g: Float, b: Float): Float

    /** Keeps the first three components within range, in place. */
    abstract fun clampVector(v: FloatArray): FloatArray

    abstract fun clampVectorInPlace(v: FloatArray): FloatArray

    /** Packs the components, kept within range, with alpha into a color in [colorSpace]. */
    abstract fun toColorLong(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace): Long

    /** Packs the first two components, kept within range, into one Long. */
    abstract fun packClamped(r: Float, g: Float, b: Float): Long

    override fun toString() = "$name (id=$id, model=$model)"
}
