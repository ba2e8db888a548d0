/*
 * Holds one shared back-arrow icon as a composable lambda. It draws the back_retro drawable at
 * 20dp with a fixed tint, so every caller shows the same icon.
 */
package app.walks

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

object BackButtonComposables {

    val backIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFF503607)
        )
    }
}
