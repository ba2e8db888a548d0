/*
 * Acts as a factory function that builds a new MyCommentsDataSource on each call from the
 * repository's auth header and service plus the token given here.
 */
package more.data

import app.posts.MyCommentsDataSource

class ServiceFactory(
private val repository: MoreRepository,
private val token: String,
) : () -> MyCommentsDataSource {
override fun invoke(): MyCommentsDataSource =
        MyCommentsDataSource(
            repository.authHeader,
            repository.service,
            token,
        )
}
