/*
 * Draws the "Plan" pill button for the walks tab top bar: a padded Box with a rounded 1dp outline
 * holds clickable semibold text, and tapping it runs TopBarClickAction for the activity.
 */
package app.walks

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.OutlineColor
import com.torvavik.screens.dogWalking.WalksTabActivity

@androidx.compose.runtime.Composable
public fun RowScope.TopBarContent(activity: WalksTabActivity) {
    androidx.compose.foundation.layout.Box(
        modifier = Modifier.padding(end = 16.dp).border(1.dp, OutlineColor, RoundedCornerShape(100.dp)), contentAlignment = Alignment.TopStart
    ) {
        // Clipping to the same 100dp shape before clickable keeps the ripple inside the pill, and
        // padding after clickable makes the whole padded area tappable.
        androidx.compose.material3.Text(modifier = Modifier
            .clip(RoundedCornerShape(100.dp))
            .clickable(onClick = TopBarClickAction(activity))
            .padding(horizontal = 25.dp, vertical = 6.dp)
            .align(Alignment.Center), text = "Plan",
            color = androidx.compose.material3.o0_2.a_5.current.i(),
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            fontFamily = AppFontFamily)
    }
}
