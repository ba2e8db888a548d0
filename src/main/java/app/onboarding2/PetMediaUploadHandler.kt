/*
 * Handles the media upload response. On success it reads the returned URL from the nested payload,
 * stores it on the fragment and starts the image upload with it. On error it shows the response
 * message as a toast.
 */
package app.onboarding2

import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet
import app.util4.showToastDefaultGravity
import networking.NetworkResponse

class PetMediaUploadHandler(private val pet: OnboardingDetailsPet) : (NetworkResponse<*>) -> Unit {

    override fun invoke(response: NetworkResponse<*>) {
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                val fragment = pet
                fragment.showProgress("Uploading media")
                val url = (response.data as ResultsResponse<*>?)
                    ?.data
                    ?.data as String?
                fragment.imageUrl = url
                // A null URL is still stored, clearing any earlier one, but no upload starts and
                // the progress message shown above is not hidden here.
                if (url != null) {
                    fragment.uploadImage(url)
                }
            }

            NetworkResponse.ResponseType.ERROR -> {
                val fragment = pet
                fragment.requireContext().showToastDefaultGravity(response.message)
            }

            else -> Unit
        }
    }
}
