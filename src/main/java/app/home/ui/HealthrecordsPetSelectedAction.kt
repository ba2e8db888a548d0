/*
 * Stores the chosen pet both in Compose state, which triggers recomposition, and on the screen's
 * selectedPetDetails field.
 */
package app.home.ui

import androidx.compose.runtime.MutableState
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.HealthrecordsNew

class HealthrecordsPetSelectedAction(val selectedPet: MutableState<NewPetModel>, val activity: HealthrecordsNew) : Function1<NewPetModel, Unit> {
    override fun invoke(model: NewPetModel) {
        selectedPet.value = model
        activity.selectedPetDetails = model
    }
}
