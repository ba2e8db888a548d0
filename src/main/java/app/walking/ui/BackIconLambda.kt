/*
 * Draws the back_retro drawable as a 20 dp icon. Its fixed tint means it does not follow the
 * surrounding content color.
 */
package app.walking.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

@Composable
fun BackIconLambda() {
    val icon = painterResource(R.drawable.back_retro)
    Icon(
        painter = icon,
        contentDescription = "Back icon",
        modifier = Modifier.size(20.dp),
        tint = Color(0xFF503607)
    )
}
