/*
 * Stateless singleton function that ignores its argument and always returns null.
 */
package com.torvavik.screens.learn

object ReturnNullFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }

}
