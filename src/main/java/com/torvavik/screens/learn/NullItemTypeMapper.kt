/*
 * Ignores its argument and returns null for every item.
 */
package com.torvavik.screens.learn

object NullItemTypeMapper : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
