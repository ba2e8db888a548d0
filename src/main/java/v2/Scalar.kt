package v2

/** Reads the horizontal and vertical factors packed in a Long scale. */
object Scalar {
    fun scaleX(scale: Long): Float = Float.fromBits((scale shr 32).toInt())

    fun scaleY(scale: Long): Float = Float.fromBits((scale and 0xFFFFFFFFL).toInt())
}
