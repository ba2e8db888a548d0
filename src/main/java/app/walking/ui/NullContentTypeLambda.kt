/*
 * Content-type lambda that gives every lazy item a null type.
 */
package app.walking.ui

object NullContentTypeLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
