/*
 * Holds a Compose-observable window of indices around the page containing index: the page start is
 * index rounded down to a multiple of pageSize, then widened by windowMargin on both sides with
 * the start clamped at 0.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class PageWindowState(
    initialIndex: Int,
    val pageSize: Int,
    val windowMargin: Int
) : State<IntRange> {
    override val value: IntRange
        get() = range.value

    val range: MutableState<IntRange>
    var index = initialIndex
        set(value) {
            if (value != field) {
                field = value
                // With pageSize 10 and margin 5, index 23 gives 15 until 35; moving on to 27
                // yields an equal range, which structuralEqualityPolicy treats as no change.
                val startRange = value / pageSize * pageSize
                range.value = Math.max(startRange - windowMargin, 0) until startRange + pageSize + windowMargin
            }
        }

    init {
        val startRange = initialIndex / pageSize * pageSize
        range = mutableStateOf(
            Math.max(startRange - windowMargin, 0) until startRange + pageSize + windowMargin,
            structuralEqualityPolicy()
        )
    }

    companion object
}
