package app.partition

/** A sized list of [SearchFragment] items. */
interface SearchPeopleFragment {
    fun getItems(): List<SearchFragment>
    fun size(): Int
}
