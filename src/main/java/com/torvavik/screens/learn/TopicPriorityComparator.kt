/*
 * Orders topics by ascending priority; compareValues puts a null before any non-null value.
 */
package com.torvavik.screens.learn

class TopicPriorityComparator<T> : Comparator<com.torvavik.model.home.TopicModel> {
    override fun compare(a: com.torvavik.model.home.TopicModel, b: com.torvavik.model.home.TopicModel): Int =
        kotlin.comparisons.compareValues(a.priority, b.priority)
}
