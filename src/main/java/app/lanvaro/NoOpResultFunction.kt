package app.lanvaro

/** Maps any item to a null result. */
object NoOpResultFunction : Function1<Any?, Any?> {
    /**
     * Ignores its argument, so every lookup through it yields null.
     */
    override fun invoke(p1: Any?): Any? = null
}
