/*
 * Draws the back_retro drawable as a 20dp Material 3 Icon tinted with the theme's onBackground
 * color, with "Back icon" as its accessibility description. The singleton object is itself the
 * composable.
 */
package app.shop.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

object BackIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier.size(20.dp)
        val color = MaterialTheme.colorScheme.onBackground
        Icon(painter = painterResource(R.drawable.back_retro), contentDescription = "Back icon", modifier = modifier, tint = color)
    }
}
