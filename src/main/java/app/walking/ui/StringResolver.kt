package app.walking.ui

import r1.t3_2

/**
 * Defers t3_2.h(text) until invoked. The result is untyped and may be null.
 */
class StringResolver(private val text: String) : () -> Any? {
    override fun invoke(): Any? {
        return t3_2.h(text)
    }
}
