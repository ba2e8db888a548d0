/*
 * Adapts a Kotlin boolean function to java.util.function.Predicate by delegating every test to
 * that function.
 */
package app.chat.ui

import java.util.function.Predicate

class ChatFilterPredicate(
    private val handler: (Any?) -> Boolean
) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = handler(t)
}
