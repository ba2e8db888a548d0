/*
 * Draws the capitalized label for one section index through PetsData.CapitalizedLabel and passes
 * the click callback along unchanged.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import com.torvavik.screens.home.PetsData

class PetsSectionContent(
    private val petsData: PetsData,
    private val index: Int,
    private val label: String,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        PetsData.CapitalizedLabel(petsData, index, label, onClick)
    }
}
