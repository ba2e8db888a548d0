/*
 * Ignores its argument and returns null for every input value.
 */
package sessions

 object NullMapperLambda : (Any?) -> Any? {
    override fun invoke(value: Any?) = null
}
