package app.onboarding.callbacks

/**
 * Maps every item to null.
 */
object NullResultHandler : (Any?) -> Any? {
    /**
     * The argument is ignored, so every input, including null, yields null.
     */
    override fun invoke(item: Any?): Any? = null
}
