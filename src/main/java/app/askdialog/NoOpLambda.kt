/*
 * Function object that ignores its argument and always returns null.
 */
package app.askdialog

object NoOpLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }

}
