package com.torvavik.screens.learn

/**
 * Maps an index to its list item, then passes it to itemContent.
 */
inline fun indexedItemLambda(
    items: List<Any?>,
    crossinline itemContent: (Any?) -> Any?
) = { index: Int ->
    val item = items[index]
    itemContent(item)
}
