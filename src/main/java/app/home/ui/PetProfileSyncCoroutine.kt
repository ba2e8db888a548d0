/*
 * Runs as a suspend block that copies the selected pet's characteristics and bio into Compose
 * state, ignoring the scope it is given. The characteristics list is replaced in full, clear then
 * addAll, and a null bio becomes an empty string. Both values come from
 * PetsData.getSelectedPet(petState), called once for each with no suspension in between.
 */
package app.home.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

import androidx.compose.runtime.MutableState

import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.PetsData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class PetProfileSyncCoroutine(
    // Capture state references
    private val petState: MutableState<NewPetModel>,
    private val bioState: MutableState<String>,
    private val characteristicsRef: Ref.ObjectRef<SnapshotStateList<String>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        characteristicsRef.element.clear()
        characteristicsRef.element.addAll(
            PetsData
                .getSelectedPet(petState).characterstics
        )
        bioState.value = PetsData.getSelectedPet(petState).bio ?: ""
    }
}
