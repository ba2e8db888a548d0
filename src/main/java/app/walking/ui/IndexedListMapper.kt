/*
 * Turns a list and a mapping function into an index lookup: invoking with an index returns the
 * function applied to that element.
 */
package app.walking.ui

class IndexedListMapper(
    private val collection: kotlin.collections.List<Any?>,
    private val mappingFunction: Function1<Any?, Any?>
) : Function1<kotlin.Int, Any?> {
    override fun invoke(index: kotlin.Int): Any? {
        val element = collection[index]
        return mappingFunction.invoke(element)
    }
}
