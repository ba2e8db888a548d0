/*
 * Converts an Int to its decimal string, so 42 becomes "42" and -7 becomes "-7".
 */
package app.shop.ui

object IntToStringFunction : Function1<Int, String> {
    override fun invoke(p1: Int): String {
        return p1.toString()
    }
}
