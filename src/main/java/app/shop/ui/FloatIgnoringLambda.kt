package app.shop.ui

/**
 * Shared no-op for callbacks that take a Float; the value is discarded.
 */
object FloatIgnoringLambda : (Float) -> Unit {
    override fun invoke(value: Float) {
        // intentionally empty: required lambda signature but no-op
    }
}
