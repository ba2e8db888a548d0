/*
 * Orders memories by ascending priority; with compareValues, null priorities, if any, sort first.
 */
package app.askdialog

import com.torvavik.model.home.MemoryModel

class MemoryPriorityComparator : Comparator<MemoryModel> {
    override fun compare(left: MemoryModel, right: MemoryModel): Int {
        return compareValues(left.priority, right.priority)
    }
}
