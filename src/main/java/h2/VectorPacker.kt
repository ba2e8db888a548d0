package h2

/** Packs two floats in a Long: x in the high 32 bits, y in the low 32. */
object VectorPacker {
    fun pack(x: Float, y: Float): Long = (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL)
}
