package app.lanvaro

/** Maps a list position to the mapper's result for the item at that position. */
class ListItemLookup(
    private val items: List<Any?>,
    mapper: NoOpResultFunction,
) : Function1<Int, Any?> {
    private val mapper: Function1<Any?, Any?> = mapper

    /**
     * A position outside items throws IndexOutOfBoundsException before the mapper runs.
     */
    override fun invoke(position: Int): Any? {
        val source = items[position]
        return mapper.invoke(source)
    }
}
