package app.shop.services

/**
 * This is stateless, so one shared instance serves every IndexedKeyMapper.
 */
object NullKeyMapper : Function1<Any?, Any?> {
    // Pure lambda that always returns null
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
