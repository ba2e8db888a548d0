/*
 * Composable wrapper that renders the pets screen for the given PetsData.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import com.torvavik.screens.home.PetsData

class PetsDataRecomposer(val petsData: PetsData) {
    @Composable
    operator fun invoke() {
        PetsData.PetsScreen(petsData)
    }
}
