/*
 * Callback that appends the breed response's cat or dog list to the view model's breeds, chosen by
 * the activity's isCat.
 */
package app.more

import com.torvavik.model.BreedDataModel
import com.torvavik.screens.more.ui.PetProfileActivity

class BreedDataHandler(private val activity: PetProfileActivity) : (BreedDataModel) -> Unit {
    override fun invoke(breedsData: BreedDataModel) {
        if (activity.isCat) activity.viewModel.breeds.addAll(breedsData.cat)
        else activity.viewModel.breeds.addAll(breedsData.dog)

    }

}
