/*
 * Shows a prompt asking the user to add a bio, naming the pet that PetsData.getSelectedPet returns
 * for the given state.
 */
package app.home.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import app.ui.theme.appFontFamily
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.PetsData

class PetBioText(
    private val petState: MutableState<NewPetModel>,
) {
    @Composable
    operator fun invoke() {
        // The name is looked up each time this text composes. The triple-quoted raw string still
        // interpolates ${...}.
        Text(
            text = """Tell us about your furry friend! Add a bio for ${PetsData.getSelectedPet(petState).name}""",
            color = MaterialTheme.colorScheme.onTertiary,
            fontSize = 15.sp,
            fontFamily = appFontFamily,
        )
    }
}
