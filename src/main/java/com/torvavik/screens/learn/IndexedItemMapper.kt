/*
 * Turns a per-topic mapper into an index lookup; an index outside items throws.
 */
package com.torvavik.screens.learn

internal class IndexedItemMapper(
    private val items: List<Learntopics>,
    private val mapper: (Learntopics) -> Any?,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
