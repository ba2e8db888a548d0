/*
 * Captures a pet list and a view model, so a lazy list can render each index as a PetItem for
 * pets[index].
 */
package app.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torvavik.model.user.NewPetModel
import app.util3.ViewModelBase

class PetItemsSection(
    pets:List<NewPetModel>,
    viewModel: ViewModelBase
) {
    /**
     * The index must be within the pet list, or the lookup throws.
     */
    val content: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        PetItem(
            pets[index],
            viewModel
        )
    }
}
