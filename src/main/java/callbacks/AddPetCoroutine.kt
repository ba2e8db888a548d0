package callbacks

import com.google.gson.JsonObject
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the new pet of the signed-in user; the view model posts the user that comes back to
 * petAdded, or the error text to toastMessage.
 */
class AddPetCoroutine(
    private val viewModel: OnBoardingViewModel,
    private val user: NewUserModel,
    private val petJson: JsonObject,
    continuation: Continuation<in AddPetCoroutine>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addPet(user, petJson)
    }
}
