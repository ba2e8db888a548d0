/*
 * Returns null for every input, including null itself.
 */
package app.chat

internal object NullItemTypeLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
