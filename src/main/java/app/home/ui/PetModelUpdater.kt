/*
 * Callback that copies a newly received pet model into three Compose states: the model itself, the
 * characteristics list and the bio text.
 */
package app.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.PetsData

internal class PetModelUpdater(
    private val characteristics: SnapshotStateList<String>,
    private val petModel: MutableState<NewPetModel>,
    private val bio: MutableState<String>
) : Function1<NewPetModel, kotlin.Unit> {

    override fun invoke(newModel: NewPetModel) {

        val currentIndex = PetsData.DEFAULT_INDEX
        petModel.value = newModel

        /* Clear the existing states so as to update them
         * with the entire newModel's content.
         */
        characteristics.clear()

        // Clearing and refilling mutates the same list in place, so readers of this list see the
        // new entries; duplicates are kept.
        characteristics.addAll(newModel.characterstics)

        // A null bio becomes an empty string, so the bio state never holds null.
        val currentBio = newModel.bio ?: ""
        bio.value = currentBio

    }

}
