package app.home

class ItemKeyFunction(private val items: List<List<String>>) : (Int) -> Any? {
    /**
     * An index outside items throws before null is returned.
     */
    override fun invoke(index: Int): Any? {
        // The item is read, but every row shares the default (null) content type
        items[index]
        return null
    }
}
