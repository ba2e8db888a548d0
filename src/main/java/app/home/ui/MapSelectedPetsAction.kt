/*
 * Turns the selected pet names in item.element into category indexes, then opens the bottom sheet.
 * For each name it takes the first entry of petsData.categories whose name matches, ignoring case.
 * It stores the resulting list in selectedNames and launches the sheet's show() in the given
 * scope, so the sheet opens after the state has been updated.
 */
package app.home.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.home.PetsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class MapSelectedPetsAction(
    private val sheetState: ModalBottomSheetState,
    private val selectedNames: MutableState<ArrayList<Int>>,
    private val petsData: PetsData,
    private val item: Ref.ObjectRef<SnapshotStateList<String>>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        val selected = ArrayList<Int>()
        item.element.forEach { name ->
            // -1 when no category matches the name
            var index = -1
            for (j in petsData.categories.indices) {
                if (petsData.categories[j].name.equals(name, ignoreCase = true)) {
                    index = j
                    break
                }
            }
            // Results stay aligned with the names, one per name. For example, the names ["Dog",
            // "fish"] against the categories [cat, dog] give [1, -1].
            selected.add(index)
        }

        // A new list is assigned rather than the old one being mutated, so readers of this state
        // see the change.
        selectedNames.value = selected

        scope.launch {
            CollectSheetStateJob(sheetState).run()
        }
    }
}
