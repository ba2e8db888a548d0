/*
 * Function that ignores its argument and always returns null.
 */
package com.torvavik.screens.learn

object NullResultLambda5 : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = null
}
