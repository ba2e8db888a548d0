package mediautil

/** Number helpers. */
object MathUtils {
    /** [value] kept between [min] and [max]. */
    fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
}
