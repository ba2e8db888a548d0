/*
 * Appends the dog breeds from a breed response to the pet fragment's breed list without clearing
 * what the list already holds.
 */
package app.onboarding2

import com.torvavik.model.BreedDataModel
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet

class PetBreedsHandler(private val pet: OnboardingDetailsPet) : (BreedDataModel) -> Unit {

    override fun invoke(breedData: BreedDataModel) {
        val fragment = pet
        val list = breedData.dog
        fragment.breeds.addAll(list)
    }
}
