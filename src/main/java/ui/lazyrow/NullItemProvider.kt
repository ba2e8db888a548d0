/*
 * A function object that ignores its argument and always returns null.
 */
package ui.lazyrow

object NullItemProvider : (Any?) -> Any? {
override fun invoke(item: Any?) = null
}
