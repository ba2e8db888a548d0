package com.torvavik.screens.learn

/**
 * Returns null for any argument and never reads its input.
 */
object NullResultLambda3 : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
}
