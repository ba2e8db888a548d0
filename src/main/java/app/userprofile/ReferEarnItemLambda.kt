/*
 * Wraps the Refer & Earn content in a full-width Material card that serves as one lazy-list item.
 * Its 16 dp side margins and 8 dp vertical margins match those of the profile header card.
 */
package app.userprofile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile

/**
 * List item holding the "Refer & Earn" card.
 */
class ReferEarnItemLambda(
    private val profile: SettingInProfile
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            // Card's content lambda has ColumnScope as its receiver, and that scope is passed on
            // to ReferEarnCardLambda.
            ReferEarnCardLambda(profile)(this)
        }
    }
}
