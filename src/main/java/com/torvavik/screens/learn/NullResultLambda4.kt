package com.torvavik.screens.learn

/**
 * Transform that discards its input and always returns null.
 */
object NullResultLambda4 : (Any?) -> Any? {
    override fun invoke(ignored: Any?): Any? = null
}
