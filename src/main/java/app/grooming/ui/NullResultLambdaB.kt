/*
 * Returns null for any character given, so DigitRowBuilder's items all share a null content type.
 */
package app.grooming.ui

object NullResultLambdaB : (Char) -> Any? {
    override fun invoke(item: Char): Any? = null
}
