package com.torvavik.screens.learn

// Maps every value to null
object NullMapper : (Any?) -> Any? {
    /**
     * The argument is ignored and the result is always null.
     */
    override fun invoke(it: Any?): Any? {
        return null
    }
}
