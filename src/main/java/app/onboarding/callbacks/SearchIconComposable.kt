/*
 * Draws the ic_search drawable as a gray 24dp Material3 icon with no padding;
 * FindFriendComposables exposes it as searchIconLambda, next to the smaller 18dp back_retro icon.
 */
package app.onboarding.callbacks

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

internal object SearchIconComposable {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            modifier = Modifier.size(24.dp),
            contentDescription = "Search Icon",
            tint = androidx.compose.ui.graphics.Color.Gray
        )
    }
}
