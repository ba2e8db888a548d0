/*
 * Lays out one help-list entry as an 18 dp tinted icon, a 12 dp gap and the title, centred
 * vertically across the full width.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts

/** One line of a help list: an icon and its title. The caller makes it clickable. */
@Composable
fun SupportOptionRow(@DrawableRes icon: Int, modifier: Modifier = Modifier, title: String) {
    // fillMaxWidth is appended after the caller's modifier, so a clickable passed in covers the
    // whole row rather than just the icon and text.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so a screen reader announces only the title.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = AppColors.iconTint
        )
        Spacer(Modifier.size(12.dp))
        Text(text = title, color = AppColors.bodyText, fontSize = 15.sp, fontFamily = AppFonts.sansFamily)
    }
}
