package com.torvavik.screens.learn

/**
 * Always returns null.
 */
object NullResultAction : (Any?) -> Any? {
    /**
     * The argument is ignored, so any value, including null, is accepted.
     */
    override fun invoke(value: Any?): Any? = null
}
