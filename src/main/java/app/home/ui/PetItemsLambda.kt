/*
 * Renders one grid cell of the pet picker and toggles that cell's index in the shared selection
 * list when it is clicked.
 */
package app.home.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torvavik.screens.home.PetsData

class PetItemsLambda(private val petsData: PetsData, private val selectedIndex: MutableState<Int>,private val selectedPetIds: MutableState<ArrayList<Int>>, ) :
    @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
    ) {
        // Read during composition, so the selector gets the highlighted index and selected list as
        // they are now.
        val currentIndex = selectedIndex.value
        val selectedIds = PetsData.getPetList(selectedPetIds)

        // Keyed on the index and both holders, so the callback is rebuilt only when one of them
        // changes.
        val onSelect: (Int) -> Unit = remember(selectedIndex,selectedPetIds, index) {
            { clickedIndex ->
                selectedIndex.value = clickedIndex ;
                // Toggles this item; at most three ids are kept, the oldest is dropped first
                if(PetsData.getPetList(selectedPetIds).contains(index)) PetsData.getPetList(selectedPetIds).remove( index) else if(PetsData.getPetList(selectedPetIds).size < 3)
                    PetsData.getPetList(selectedPetIds).add(index)
                else {
                    // When three ids are already held, the first is dropped before adding: with
                    // [2, 5, 7], clicking item 9 gives [5, 7, 9].
                    PetsData.getPetList(selectedPetIds).removeAt(0)
                    PetsData.getPetList(selectedPetIds).add(index)
                }

            }
        }

        petsData.PetSelector(index,currentIndex,selectedIds, onSelect)
    }
}
