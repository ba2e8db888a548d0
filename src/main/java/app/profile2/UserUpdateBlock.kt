package app.profile2

import com.torvavik.model.user.UpdateUserModel
import com.torvavik.screens.userprofile.UserViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the edited profile. The view model stores and posts the updated user and the coins the
 * save earned, or posts the error text.
 */
class UserUpdateBlock(
    private val viewModel: UserViewModel,
    private val model: UpdateUserModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.postUser(viewModel.repository.userDataSource.updateUser(model))
    }
}
