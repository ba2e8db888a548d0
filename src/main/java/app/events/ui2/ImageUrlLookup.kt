package app.events.ui2

private class ImageUrlLookup(
    private val imageUrls: List<String>,
) : (Int) -> Any? {
    /**
     * An out-of-range i still throws from the list access before null is returned.
     */
    override fun invoke(i: Int): Any? {
        // the item is looked up, but no item has a content type
        imageUrls[i]
        return null
    }
}
