/*
 * Orders posts by like count; compareValues puts a null likedBy list before any list, even an
 * empty one.
 */
package app.addons

import com.torvavik.model.feed.PostModel

class LikedByCountComparator<T> : Comparator<PostModel> {
  override fun compare(a: PostModel, b: PostModel): Int = compareValues(a.likedBy?.size, b.likedBy?.size)
}
