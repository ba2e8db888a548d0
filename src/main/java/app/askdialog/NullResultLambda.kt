/*
 * Ignores its argument and returns null for every item.
 */
package app.askdialog

internal object NullResultLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
