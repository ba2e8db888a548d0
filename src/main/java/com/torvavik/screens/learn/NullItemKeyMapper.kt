/*
 * Key or type mapper that returns null for every item.
 */
package com.torvavik.screens.learn

object NullItemKeyMapper : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
