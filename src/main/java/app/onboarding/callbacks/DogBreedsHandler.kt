/*
 * Appends the dog breeds from a breed response to the activity's breed list; a null dog field
 * throws.
 */
package app.onboarding.callbacks

import com.torvavik.model.BreedDataModel
import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity

class DogBreedsHandler(private val activity: OnlyPetFormActivity) : (BreedDataModel) -> Unit {
    override fun invoke(breeds: BreedDataModel) {
        activity.breeds.addAll(breeds.dog!!)
    }
}
