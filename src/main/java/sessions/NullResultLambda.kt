/*
 * Function object that discards any input and always yields null.
 */
package sessions

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(value: Any?) = null
}
