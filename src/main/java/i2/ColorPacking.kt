package i2

import android.util.Half
import app.colorspace.ColorSpace

/** Packs colors into longs. */
object ColorPacking {
    /**
     * Three half-float components in the high 48 bits, alpha in 10 bits, then the color space id
     * in the low 6 bits.
     */
    @JvmStatic
    fun pack(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace): Long {
        val red = Half.toHalf(r).toLong() and 0xFFFFL
        val green = Half.toHalf(g).toLong() and 0xFFFFL
        val blue = Half.toHalf(b).toLong() and 0xFFFFL
        val alpha = (a.coerceIn(0f, 1f) * 1023f + 0.5f).toLong() and 0x3FFL
        return (red shl 48) or (green shl 32) or (blue shl 16) or (alpha shl 6) or (colorSpace.id.toLong() and 0x3FL)
    }
}
