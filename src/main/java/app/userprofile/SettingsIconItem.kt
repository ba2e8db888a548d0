/*
 * Draws the settings entry that PetsRowLambda places after the pets as a round 60 dp image. A tap
 * on it runs the SettingsIconClick handler built from the profile.
 */
package app.userprofile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile

// ---------------------------------------------------------------------------
// Settings icon item (inside pets row)
// ---------------------------------------------------------------------------

class SettingsIconItem(
    private val profile: SettingInProfile
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The drawable resource id is loaded through Coil's AsyncImage. clip comes before size and
        // clickable, so both the image and its tap ripple are cut to a 60 dp circle.
        AsyncImage(
            model = com.app.torvavik.R.drawable.setting_on,
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(60.dp)
                .clickable(onClick = SettingsIconClick(profile))
        )
    }
}
