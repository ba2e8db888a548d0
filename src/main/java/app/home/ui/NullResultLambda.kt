package app.home.ui

// Function that ignores its argument and always returns null.
internal class NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null

    companion object {
        /**
         * Stateless, so one shared instance serves every caller.
         */
        val INSTANCE = NullResultLambda()
    }
}
