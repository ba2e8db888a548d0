/*
 * A one-argument function that ignores its input and always returns null, shared through a single
 * companion instance.
 */
package com.torvavik.screens.learn

import kotlin.jvm.internal.Lambda

class NullResultLambda2 : Lambda<Any?>(1), (Any?) -> Any? {
    companion object {
        val instance = NullResultLambda2()
    }
    override fun invoke(value: Any?): Any? {
        return null
    }
}
