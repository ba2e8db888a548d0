package app.userprofile

import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile
import androidx.compose.foundation.lazy.LazyListScope

// Content of the pets LazyRow: one item per pet, then the settings icon.
class PetsRowLambda(
    private val pets: List<NewPetModel>,
    private val profile: SettingInProfile
) : Function1<LazyListScope, Unit> {

    /**
     * Keys are null, so items are tracked by position. If pets reorder, item state follows the
     * slot and not the pet. With no pets, only the settings icon shows.
     */
    override fun invoke(p1: LazyListScope) {
        // ── pet items ────────────────────────────────────────────────────
        p1.items(
            count = pets.size,
            key = null,
            contentType = PetKeyLambda(pets, NullKeyLambda())
        ) { index ->
            PetItemLambda(pets, profile)(this, index)
        }

        // ── settings icon item ───────────────────────────────────────────
        p1.item(
            key = null,
            contentType = null
        ) {
            // Added after all pet items, so the settings icon always comes last in the row.
            SettingsIconItem(profile)(this)
        }
    }
}
