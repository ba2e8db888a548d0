/*
 * Fills a lazy list in a fixed order: a profile header built from the user state and pets, a
 * refer-and-earn row, one item per settings menu section, and a bottom image.
 */
package app.userprofile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile
import androidx.compose.runtime.MutableState

class SettingsLazyListBuilder(
    private val userState: MutableState<NewUserModel>,
    private val profile: SettingInProfile,
    private val pets: ArrayList<NewPetModel>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { ProfileHeaderLambda(userState, profile, pets)(this) }
        scope.item { ReferEarnItemLambda(profile)(this) }
        val sections = profile.settingsMenu.sections
        // items emits one entry per section in list order. With an empty section list, only the
        // header, the refer row and the bottom image remain.
        scope.items(sections) { section ->
            profile.SettingsSection(section)
        }
        scope.item { ProfileComposables.pdBottomImageContent(this) }
    }
}
