/*
 * Implements the (NewPetModel) -> Unit function type, so an instance can be passed directly as the
 * callback that receives a loaded pet and ends the loading state.
 */
package app.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.PetsData
import kotlin.jvm.internal.Ref

// Copies the characteristics and bio of a loaded pet into the form state
class PetFormUpdater(
    private val characteristicsState: Ref.ObjectRef<SnapshotStateList<String>>,
    private val isLoadingState: MutableState<Boolean>,
    private val petState: MutableState<NewPetModel>,
    private val bioState: MutableState<String>
) : (NewPetModel) -> Unit {

    override fun invoke(newPet: NewPetModel) {
        isLoadingState.value = false
        // Clearing first makes the list hold exactly the new pet's characteristics instead of
        // appending them to earlier ones.
        characteristicsState.element.clear()
        characteristicsState.element.addAll(newPet.characterstics)

        val pet = PetsData.getSelectedPet(petState)
        // A null bio becomes an empty string both on the selected pet and in bioState, so the two
        // stay equal.
        pet.bio = newPet.bio ?: ""
        bioState.value = newPet.bio ?: ""
    }
}
