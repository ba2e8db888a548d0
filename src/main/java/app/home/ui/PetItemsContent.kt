/*
 * Renders one pet row in a lazy list through PetsData.PetItem, passing the current selection and
 * the pet list. A tap stores the tapped pet's id and the row's index as the selection. It then
 * reports the id to the onboarding view model and clears the loading flag. The selection lives in
 * MutableState holders shared with the caller, so each change recomposes every row.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.PetsData

class PetItemsContent(
    private val selectedIndexState: MutableState<Int>,
    private val selectedPetIdState: MutableState<String>,
    private val isLoadingState: MutableState<Boolean>,
    private val petsData: PetsData,
    private val petListRef: kotlin.jvm.internal.Ref.ObjectRef<List<NewPetModel>?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        PetsData.PetItem(
            petsData,
            index = index,
            selectedIndex = selectedIndexState.value,
            petsList = petListRef.element,
            onClick = { clickedIndex ->
                selectedPetIdState.value = petListRef.element?.getOrNull(clickedIndex)?.id.orEmpty()
                // The row's own position becomes the selection.
                selectedIndexState.value = index
                petsData.onBoardingViewModelValue.onPetSelected(selectedPetIdState.value.orEmpty())
                isLoadingState.value = false
            }
        )
    }
}
