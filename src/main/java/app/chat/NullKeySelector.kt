/*
 * Key selector that returns null for any item.
 */
package app.chat

internal object NullKeySelector : (Any?) -> Any? {

    override fun invoke(
        item: Any?,
    ): Any? {
        return null
    }
}
