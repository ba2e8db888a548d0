/*
 * Maps an index to keySelector(items[index]); DigitRowBuilder passes it as the items' content
 * type.
 */
package app.grooming.ui

class StringListItemGetter(
    private val items: List<Char>,
    private val keySelector: (Char) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keySelector(items[index])
}
