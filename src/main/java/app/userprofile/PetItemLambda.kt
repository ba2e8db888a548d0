/*
 * Draws one pet card for a lazy-list index, taking the pet at that position from the list and the
 * card action from the profile.
 */
package app.userprofile

import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import petcards.PetCard

class PetItemLambda(
    private val pets: List<NewPetModel>,
    private val profile: SettingInProfile
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        PetCard(pets[index], profile.petCardAction())
    }
}
