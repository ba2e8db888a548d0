package sessions

/**
 * An out-of-range index still throws, although the result is null.
 */
class ListIndexLambda(val items: List<*>) : (Int) -> Any? {
    // Looks the item up, but every item gets a null result.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
