/*
 * Single shared function that ignores its argument and always returns null.
 */
package com.torvavik.screens.learn

internal object NullReturnLambda : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
