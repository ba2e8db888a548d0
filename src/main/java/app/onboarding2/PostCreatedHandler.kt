package app.onboarding2

import app.util4.showToastDefaultGravity
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet
import networking.NetworkResponse

/** The welcome post's result: the pet form closes once it is posted, and shows an error if not. */
class PostCreatedHandler(private val pet: OnboardingDetailsPet) : (NetworkResponse<*>) -> Unit {

    override fun invoke(response: NetworkResponse<*>) {
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                pet.hideProgress()
                pet.finishWithResult()
            }

            NetworkResponse.ResponseType.ERROR -> {
                pet.hideProgress()
                pet.context?.showToastDefaultGravity(response.message)
            }

            else -> Unit
        }
    }
}
