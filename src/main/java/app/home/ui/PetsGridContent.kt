/*
 * Grid content builder that adds one cell per category in petsData. Each cell is drawn by
 * PetItemsLambda, which receives the shared selected index and selected ids.
 */
package app.home.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import com.torvavik.screens.home.PetsData

class PetsGridContent(val petsData: PetsData, val selectedPetIndex: MutableState<Int>, val selectedPetsList: MutableState<ArrayList<Int>>) : Function1<LazyGridScope, Unit> {
    override fun invoke(gridScope: LazyGridScope) {
        // No keys are given, so cells are identified by position. With zero categories the grid is
        // empty.
        gridScope.items(
            count = petsData.categories.size,
            key = null,
            contentType = { null },
            itemContent = PetItemsLambda(
                petsData = petsData,
                selectedIndex = selectedPetIndex,
                selectedPetIds = selectedPetsList
            ),
        )
    }
}
