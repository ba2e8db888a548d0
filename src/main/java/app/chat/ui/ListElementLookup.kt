package app.chat.ui

class ListElementLookup(private val list: List<*>) : Function1<Int, Any?> {
    // Reads the element at the index but always yields null.
    override fun invoke(i: Int): Any? {
        // The read still throws IndexOutOfBoundsException for an out-of-range index.
        list[i]
        return null
    }
}
