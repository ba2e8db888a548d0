package app.home.ui

import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.PetsData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class PetProfileSyncCoroutine(
    // Capture state references
    private val petState: r1.z1_2<NewPetModel>,
    private val bioState: r1.z1_2<String>,
    private val characteristicsRef: Ref.ObjectRef<b2.v_2<String>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clears before adding so only the selected pet's characteristics remain, with none left
        // from a previous pet.
        characteristicsRef.element.clear()
        characteristicsRef.element.addAll(
            PetsData
                .getSelectedPet(petState).characterstics
        )
        // A null bio becomes an empty string.
        bioState.value = PetsData.getSelectedPet(petState).bio ?: ""
    }
}
