/*
 * Mapper that ignores its input and returns null for any item.
 */
package app.profile

object NoOpMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        null
}
