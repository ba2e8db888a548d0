package app.cart

// Content type for each token history entry; every index maps to null.
fun tokenHistoryContentType(items: List<*>): (Int) -> Any? = { index ->
    items[index]
    null
}
