/*
 * Sorts learn categories by ascending priority, leaving the ordering itself to compareValues.
 */
package com.torvavik.screens.learn

class CategoryPriorityComparator : Comparator<LearnCategoriesModel> {
    override fun compare(o1: LearnCategoriesModel, o2: LearnCategoriesModel): Int {
        val priority1 = o1.priority
        val priority2 = o2.priority
        return compareValues(priority1, priority2)
    }
}
