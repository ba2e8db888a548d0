/*
 * Turns an index into targetList into the position of the same string within sourceList, and
 * stores that position as the shared selection.
 */
package app.home

import androidx.compose.runtime.MutableState

class IndexMappingHandler(
    private val sourceList: List<String>,
    private val targetList: List<String>,
    private val selectedIndex: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // If the string is not in sourceList, indexOf stores -1. An index outside targetList
        // throws.
        selectedIndex.value = sourceList.indexOf(targetList[index])
    }
}
