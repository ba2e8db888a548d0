/*
 * Converts chromaticity x, y to XYZ with Y normalized to 1.
 */
package app.colorspace

data class WhitePoint(val x: Float, val y: Float) {
    fun toXyz(): FloatArray {
        return floatArrayOf(x / y, 1.0f, (1.0f - x - y) / y)
    }
}
