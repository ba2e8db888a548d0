/*
 * Renders the row at one index of a pet names list, pairing that name with a MapSelectedPetsAction
 * built from the shared state, scope and repository given at construction.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torvavik.screens.home.PetsData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Content of one entry of the pet names list
class PetListItemContent(
    private val names: List<String>,
    private val petList: PetsData,
    private val selectedSnapshot: Ref.ObjectRef<Any?>,
    private val coroutineScope: CoroutineScope,
    private val mutableState: MutableState<Any?>,
    private val deviceRepository: k1.x5_2
) {

    @Composable
    fun Item(index: Int) {
        // Indexing throws if index lies outside names, so callers must pass only indexes within
        // the list.
        val name = names[index]
        val selectCallback = MapSelectedPetsAction(
            deviceRepository,
            mutableState,
            petList,
            selectedSnapshot,
            coroutineScope
        )
        PetsData.CapitalizedLabel(petList, index, name, selectCallback)
    }
}
