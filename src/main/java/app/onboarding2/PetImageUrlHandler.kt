/*
 * Takes an image URL, shows an uploading progress message, stores the URL on the fragment and
 * starts its upload.
 */
package app.onboarding2

import com.torvavik.screens.onboardingnew.OnboardingDetailsPet

class PetImageUrlHandler(private val pet: OnboardingDetailsPet) : (String) -> Unit {

    override fun invoke(url: String) {
        val fragment = pet
        fragment.showProgress("Uploading media")
        fragment.imageUrl = url
        fragment.uploadImage(url)
    }
}
