package t10

/** Range helpers. */
object m_2 {
    /** [value] kept within [min] and [max]. */
    @JvmStatic
    fun b(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
