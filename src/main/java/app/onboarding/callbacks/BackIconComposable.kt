/*
 * Draws the back_retro drawable as a gray back icon with the Material (not Material3) Icon, sized
 * for tapping.
 */
package app.onboarding.callbacks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.sploot.R

internal object BackIconComposable {
    @Composable
    operator fun invoke() {
        Icon(
            androidx.compose.ui.res.painterResource(R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier
                .padding(14.dp)
                .size(20.dp),
            tint = androidx.compose.ui.graphics.Color.Gray
        )
    }
}
