package app.userprofile

// ---------------------------------------------------------------------------
// LazyRow content items lambda
// ---------------------------------------------------------------------------

/**
 * Default content type of a pet item: always null.
 */
class NullKeyLambda() : Function1<Any?, Any?> {
    /**
     * Every input maps to null, so all pet items share one content type.
     */
    override fun invoke(p1: Any?): Any? = null
}
