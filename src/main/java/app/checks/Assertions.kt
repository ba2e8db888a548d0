package app.checks

/** Checks of internal state that fail loudly when broken. */
object Assertions {
    fun check(condition: Boolean, message: String) {
        if (!condition) throw IllegalStateException(message)
    }
}
