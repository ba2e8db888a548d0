/*
 * Reacts only to ON_RESUME; every other lifecycle event is ignored. On resume it marks the
 * MoreViewModel active and then picks a pet to select. A pending id in petsData.selectedPetId wins
 * and is consumed, otherwise the first pet of the shared list is chosen and the index and loaded
 * state are reset. petsData.selectedPetId is a plain string on PetsData, distinct from the
 * selectedPetId MutableState passed in.
 */
package app.home.ui

import androidx.compose.runtime.MutableState

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.PetsData
import com.torvavik.screens.more.ui.MoreViewModel
import kotlin.jvm.internal.Ref

internal class PetsLifecycleObserver(
    private val petsData: PetsData,
    private val petsList: Ref.ObjectRef<List<NewPetModel>?>,
    private val selectedPetId: MutableState<String?>,
    private val selectedIndex: MutableState<Int>,
    private val loaded: MutableState<Boolean>
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(
        owner: LifecycleOwner, event: Lifecycle.Event
    ) {
        when (event) {
            androidx.lifecycle.Lifecycle.Event.ON_RESUME -> {
                (petsData.moreViewModel.value as MoreViewModel).setActive(true)
                when (petsData.selectedPetId.length > 0) {
                    true -> {
                        petsData.onBoardingViewModelValue.selectPet(petsData.selectedPetId)
                        // The pending id is cleared after use, so a later resume falls through to
                        // the first-pet branch.
                        petsData.selectedPetId = ""
                    }
                    else -> {
                        // A null or empty list gives an empty id, so selectPet is then called with
                        // "".
                        selectedPetId.value =
                            petsList.element
                                ?.let {
                                    it.getOrNull(0)
                                        ?.id
                                } ?: ""
                        selectedIndex.value = 0
                        petsData.onBoardingViewModelValue.selectPet(selectedPetId.value ?: "")
                        // loaded is set back to false only in this branch, not when a pending id
                        // was selected.
                        loaded.value = false
                    }
                }
            }
            else -> Unit
        }
    }

}
