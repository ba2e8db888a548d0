/*
 * Defines an XYZ color space that limits each component to -2..2, and its clamping and packing
 * paths all go through the shared clamp helper.
 */
package app.colorspace

import i2.ColorPacking

class GenericXyzColorSpace : ColorSpace("Generic XYZ", ColorModel.Xyz, 14) {
    override fun getMinValue(component: Int): Float {
        return -2.0f
    }

    override fun getMaxValue(component: Int): Float {
        return 2.0f
    }

    override fun clampComponent(r: Float, g: Float, b: Float): Float {
        // Only b is clamped and returned, and r and g are ignored.
        return clamp(b)
    }

    override fun clampVector(v: FloatArray): FloatArray {
        v[0] = clamp(v[0])
        v[1] = clamp(v[1])
        v[2] = clamp(v[2])
        return v
    }

    override fun clampVectorInPlace(v: FloatArray): FloatArray {
        v[0] = clamp(v[0])
        v[1] = clamp(v[1])
        v[2] = clamp(v[2])
        return v
    }

    override fun toColorLong(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace): Long {
        // Alpha is passed through unclamped.
        return ColorPacking.pack(clamp(r), clamp(g), clamp(b), a, colorSpace)
    }

    // Packs the bit patterns of the two clamped floats into one long.
    override fun packClamped(r: Float, g: Float, b: Float): Long {
        // r fills the high 32 bits. g is masked to the low 32 because a negative float's bits
        // sign-extend, so -1.0f would otherwise set every high bit. b is unused.
        return (clamp(r).toBits().toLong() shl 32) or (clamp(g).toBits().toLong() and 4294967295L)
    }

    companion object {
        @JvmStatic
        fun clamp(value: Float): Float {
            return value.coerceIn(-2.0f, 2.0f)
        }
    }
}
