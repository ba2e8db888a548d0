package checks

/** Checks of arguments and state that fail loudly when broken. */
object Checks {
    fun checkState(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }

    fun requireNull(value: Any?) {
        if (value != null) throw IllegalStateException("Expected null but was $value")
    }
}
