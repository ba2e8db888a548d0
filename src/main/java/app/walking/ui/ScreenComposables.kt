/*
 * Two back-arrow icon lambdas, both 20dp, using the same drawable but with fixed tints that ignore
 * the theme.
 */
package app.walking.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

object ScreenComposables {
    /**
     * Rotating by 180 degrees flips the back arrow to point the other way, and the icon is tinted
     * gray.
     */
    val largeBackIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier
                .size(20.dp)
                .rotate(180f),
            tint = Color.Gray
        )
    }

    /**
     * Same as the unrotated arrow, but with a fixed color tint instead of the theme's onSurface.
     */
    val tintedBackIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFF503607)
        )
    }
}
