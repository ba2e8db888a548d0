package app.core

import ranges.IndexRange
import ranges.Ranges
import state.MutableState
import state.State
import state.StateFactory
import state.StructuralPolicy

/**
 * Page holding index, widened by windowMargin on each side, clamped at 0 below. pageSize 20,
 * margin 5, index 47: start 40, range 35 until 65. pageSize zero throws.
 */
class PageWindowState(
    initialIndex: Int,
    val pageSize: Int,
    val windowMargin: Int
) : State<IndexRange> {
    override val value: IndexRange
        get() = range.value

    val range: MutableState<IndexRange>
    var index = initialIndex
        set(value) {
            if (value != field) {
                field = value
                val startRange = value / pageSize * pageSize
                range.value = Ranges.until(Math.max(startRange - windowMargin, 0), startRange + pageSize + windowMargin)
            }
        }

    init {
        val startRange = initialIndex / pageSize * pageSize
        range = StateFactory.mutableStateOf(
            Ranges.until(Math.max(startRange - windowMargin, 0), startRange + pageSize + windowMargin),
            StructuralPolicy.instance
        )
    }

    companion object
}
