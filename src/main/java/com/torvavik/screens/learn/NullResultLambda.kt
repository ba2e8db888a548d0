/*
 * Single shared function that ignores its argument and always returns null.
 */
package com.torvavik.screens.learn

object NullResultLambda:Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Nothing? { return null }
}
