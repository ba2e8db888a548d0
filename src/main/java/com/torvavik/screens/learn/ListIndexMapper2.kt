package com.torvavik.screens.learn

// Maps a list index to the resolver's result for the item at that index
internal class ListIndexMapper2(
    private val listData: List<Any?>,
    private val indexResolver: (Any?) -> Any?
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // Throws for an index outside listData.
        val item = listData[index]
        return indexResolver(item)
    }
}
