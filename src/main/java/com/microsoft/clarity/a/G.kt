/*
 * A two-Boolean function that ignores its first argument and returns the second.
 */
package com.microsoft.clarity.a

internal object G : (Boolean, Boolean) -> Boolean {
    override fun invoke(aspect: Boolean, b: Boolean) = b
}
