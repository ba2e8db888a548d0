package app.partition

/**
 * Shared empty instance: getItems() is always empty and size() always 0.
 */
object EmptyItems: SearchPeopleFragment {
    override fun getItems(): List<SearchFragment> = emptyList()
    override fun size(): Int = 0
}
