/*
 * Shows the add-pet icon as a button inside a lazy list item; tapping it calls onAddPet on
 * PetsData.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.torvavik.screens.home.PetsData

@Composable
fun LazyItemScope.`PetsItemLambda`(petsData: PetsData) {
    IconButton(onClick = { petsData.onAddPet() }) {
        `AddPetIconComposable`()
    }
}
