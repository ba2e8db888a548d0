/*
 * Renders one pet list cell with the current index fixed at 0, using the selected ids and a click
 * callback built by LaunchScrollCoroutine from the sheet state and coroutine scope.
 */
package app.home.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torvavik.screens.home.PetsData

class PetListItems(private val petsData: PetsData, private val selectedPetIds: MutableState<ArrayList<Int>>, private val coroutineScope: x10.j0_2, private val scaffoldState: ModalBottomSheetState) :  @Composable a1.c_2.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: a1.c_2, index:Int) {


        petsData.PetSelector(index,0,PetsData.getPetList(selectedPetIds), LaunchScrollCoroutine(scaffoldState,coroutineScope))
    }
}
