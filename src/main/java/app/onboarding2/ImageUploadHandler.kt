/*
 * Observes the pet photo upload. On success it records that the image is stored and then submits
 * the pet; on error it only hides progress and shows the message.
 */
package app.onboarding2

import androidx.lifecycle.Observer
import app.util4.showToastDefaultGravity
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet
import networking.NetworkResponse

/** The pet photo's upload result: once it is stored, the pet is submitted with it. */
class ImageUploadHandler(private val pet: OnboardingDetailsPet) : Observer<NetworkResponse<Unit>> {

    override fun onChanged(value: NetworkResponse<Unit>) {
        when (value.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                pet.hideProgress()
                // The flag is set before submitPet, so the submission sees the photo as already
                // uploaded.
                pet.imageUploaded = true
                pet.submitPet()
            }

            NetworkResponse.ResponseType.ERROR -> {
                pet.hideProgress()
                // The context is null once the fragment is detached, and then no toast is shown.
                pet.context?.showToastDefaultGravity(value.message)
            }

            else -> Unit
        }
    }
}
