/*
 * Builds a screen where a modal bottom sheet of pet choices sits over a pet detail form. The class
 * captures all state from its creator. When invoked, it passes the same sheet state, coroutine
 * scope, pet name and selected ids to both the sheet content and the form, so a change made in one
 * is seen by the other when they recompose.
 */
package app.home.ui

import androidx.compose.material3.MaterialTheme

import androidx.compose.runtime.snapshots.SnapshotStateList

import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.PetsData
import kotlin.jvm.internal.Ref

/**
 * Stores the holders as given, so writes made through them reach the caller's state.
 */
class PetFormContent(
    private val scaffoldState: ModalBottomSheetState,
    private val petsData: PetsData,
    private val selectedIndex: MutableState<Int>,
    private val selectedPetIds: MutableState<ArrayList<Int>>,
    private val coroutineScope: x10.j0_2,
    private val petName: MutableState<String>,
    private val petsList: Ref.ObjectRef<List<NewPetModel>>,
    private val petAge: MutableState<Int>,
    private val isValid: MutableState<Boolean>,
    private val newPet: MutableState<NewPetModel>,
    private val errorMessage: Ref.ObjectRef<SnapshotStateList<String>>,
    private val petType: MutableState<String>,
    private val focusRequester: g2.q_2,
    private val keyboardController: androidx.compose.ui.platform.r3_2
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The result is passed as sheetShape, with 16 dp given for both arguments.
        val bottomSheetShape = g1.g.c(16.dp, 16.dp)
        val backGroundColor = MaterialTheme.colorScheme.onSurfaceVariant

        // PetDetailScreen receives the sheet state as scaffoldState and the selected ids as
        // selectedIds, the same objects the sheet content gets.
        ModalBottomSheetLayout(sheetContent = @androidx.compose.runtime.Composable {
            PetsBottomSheetContent(
                petsData,
                selectedIndex,
                selectedPetIds,
                coroutineScope,
                petName,
                scaffoldState
            )
        }, sheetState = scaffoldState,

            sheetShape =  bottomSheetShape, sheetBackgroundColor = backGroundColor, content = {
                PetDetailScreen(
                    petsList = petsList,
                    petsData = petsData,
                    petAge = petAge,
                    petName = petName,
                    isValid = isValid,
                    newPet = newPet,
                    errorMessage = errorMessage,
                    petType = petType,
                    coroutineScope = coroutineScope,
                    scaffoldState = scaffoldState,
                    selectedIds = selectedPetIds,
                    keyboardController = keyboardController,
                    focusRequester = focusRequester
                )
            })

    }
}
