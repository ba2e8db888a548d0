package colorspace

/** A function of one number, such as a transfer curve. */
fun interface DoubleTransform {
    fun evaluate(x: Double): Double
}
