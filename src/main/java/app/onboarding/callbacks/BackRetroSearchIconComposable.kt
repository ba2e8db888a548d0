/*
 * Draws the back_retro drawable as a gray 18dp Material3 icon with no padding, so it takes up
 * exactly 18dp; FindFriendComposables exposes it as backRetroSearchIconLambda.
 */
package app.onboarding.callbacks

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

internal object BackRetroSearchIconComposable {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.back_retro),
            modifier = Modifier.size(18.dp),
            contentDescription = "Search Icon",
            tint = androidx.compose.ui.graphics.Color.Gray
        )
    }
}
