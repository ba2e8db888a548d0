package app.chat.ui

// Maps an index to the list element at that position and passes it to the given function.
internal class IndexedItemLambda(
    private val list: List<Any?>,
    function: NullResultLambda
) : Function1<Any?, Any?> {
    private val function: Function1<Any?, Any?> = function

    override operator fun invoke(index: Any?): Any? {
        // The index must be a Number within the list's bounds; otherwise this throws.
        val element: Any? = list[(index as Number).toInt()]
        return function.invoke(element)
    }
}
