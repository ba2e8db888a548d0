package app.userprofile

/**
 * Returns null for any argument.
 */
class NullTrailingLambda() : Function1<Any?, Any?> {
    /**
     * Every argument maps to null; the argument is never read.
     */
    override fun invoke(p1: Any?): Any? = null
}
