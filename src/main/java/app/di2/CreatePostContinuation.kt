/*
 * Holds a CreatePostModel and submits it through createPost on the post data source when invoked.
 */
package app.di2

import com.torvavik.model.feed.CreatePostModel

class CreatePostContinuation(
    private val repository: PostRepository,
    private val model: CreatePostModel
) : suspend () -> Any {
    override suspend fun invoke(): Any = repository.postDataSource.createPost(model)
}
