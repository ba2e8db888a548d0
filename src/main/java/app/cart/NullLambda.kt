package app.cart

// Always yields null, whatever item it is given.
class NullLambda : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        /**
         * One shared instance is enough, since the class holds no state.
         */
        @JvmField
        val INSTANCE = NullLambda()
    }
}
