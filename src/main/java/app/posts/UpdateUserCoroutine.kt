/*
 * Binds a repository and an update model, then forwards the model to the data source when invoked.
 */
package app.posts

import com.torvavik.model.user.UpdateUserModel

class UpdateUserCoroutine(private val repository: UserRepository, private val model: UpdateUserModel) {
    suspend operator fun invoke() = repository.userDataSource.updateUser(model)
}
