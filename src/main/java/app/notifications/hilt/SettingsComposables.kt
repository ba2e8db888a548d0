/*
 * Holds two shared composable lambdas for a settings screen: an 18sp semibold title and a back
 * icon. Both read MaterialTheme's onSurface color when invoked inside a composition, so they
 * follow the active color scheme.
 */
package app.notifications.hilt

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts.sansFamily
import com.app.sploot.R

object SettingsComposables {

    /**
     * Declared as a val, so every caller shares the same lambda instance instead of building a new
     * one.
     */
    val manageNotificationsContent: @Composable() () -> Unit = { Text(
        text = "Manage Notifications",
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = sansFamily
    )}

    val backButtonContent: @Composable() () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier.padding(22.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
