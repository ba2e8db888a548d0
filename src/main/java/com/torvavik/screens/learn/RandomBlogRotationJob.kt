package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * `RandomBlogRotationJob` is a suspending function object.
 * It picks a random blog index, waits, and then advances a counter.
 *
 * @property buyHomeModel A mutable state that holds the `LearnHomeModel` object, which contains the list of blogs.
 * @property randomBlogIndex A mutable state that holds the index of the randomly selected blog.
 * @property blogRotationCounter A mutable state that keeps track of the number of times the blog has been rotated.
 */
class RandomBlogRotationJob(
    private val buyHomeModel: MutableState<LearnHomeModel>,
    private val randomBlogIndex: MutableState<Int>,
    private val blogRotationCounter: MutableState<Int>

) : suspend (CoroutineScope) -> Unit {
    /**
     * Randomly selects a blog index from the list, updates the state, waits for 2 seconds, and then increments the rotation counter.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val random = Random
        val bumpkins = buyHomeModel.value.blogs.size
        // At least one blog is required, because random() on an empty range throws. With 5 blogs
        // the index is 0..4, and the same index can come up twice in a row.
        val nextIndex = (0 until bumpkins).random(random)
        randomBlogIndex.value = nextIndex
        // If the coroutine is cancelled during this wait, delay throws and the counter is not
        // advanced.
        delay(2000)
        val currentCount = blogRotationCounter.value
        blogRotationCounter.value = currentCount + 1
    }
}
