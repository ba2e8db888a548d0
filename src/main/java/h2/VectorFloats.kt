package h2

/** Reads the two floats packed in a Long: x in the high 32 bits, y in the low 32. */
object VectorFloats {
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
