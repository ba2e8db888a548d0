package app.dispatch

/** Hash codes of values kept as enum codes. */
object EnumCodes {
    @JvmStatic
    fun hashOf(code: Int): Int = code.hashCode()
}
