package app.walking.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WalkingTypeHandler(
private val model: androidx.compose.material.ModalBottomSheetState,
private val availabilityStatus: MutableState<String>,
private val selectedTypeOfWalking: MutableState<String>,
private val selectedIndex: MutableState<Int>,
private val coroutineScope: CoroutineScope
) : Function1<String, Unit> {


    /**
     * Status and walking type change at once; the index and model.show() follow later, in that order.
     */
    override fun invoke(status: String) {
        availabilityStatus.value = status
        selectedTypeOfWalking.value = "Walking"


                // Runs only while coroutineScope is still active.
                coroutineScope.launch {
                    selectedIndex.value = 1
                    model.show()
                }
       }
}
