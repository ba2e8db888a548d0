/*
 * Renders a full-width, tappable banner that tells the user a subscription is already active. It
 * shows a stamp image, the message, and a "Check here" prompt in the accent color. The whole row
 * is the click target. The caller's onClick is wrapped in a lambda that is remembered per onClick
 * instance, so the clickable modifier gets the same lambda across recompositions until a different
 * callback is passed in.
 */
package app.compose.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import coil.compose.AsyncImage
import com.app.sploot.R

/**
 * The caller's modifier is applied first, and the chain order matters. The background sits before
 * the padding, so the rounded tint covers the padded area. The clickable also sits before the
 * padding, so the touch and ripple area spans the full row.
 */
@androidx.compose.runtime.Composable
fun ActiveSubscriptionStamp(modifier: Modifier, onClick: () -> Unit) {
    // The message Text takes weight(1f), so it fills the space left after the fixed 25dp icon and
    // wraps if needed. This keeps "Check here" pinned to the right edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFF8F0E3),
                shape = RoundedCornerShape(8.dp),
            )
            .clickable(onClick = remember(onClick) { { onClick() } })
            .padding(horizontal = 12.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Stamp Icon
        AsyncImage(
            model = R.drawable.torvavik_stamp,
            contentDescription = "colored stamp",
            modifier = Modifier.size(25.dp),
        )
        // Title
        Text(
            text = "You already have an active subscription.",
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .weight(1f),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.sansFamily,
            ),
        )
        // Sub title
        Text(
            text = "Check here",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = AppColors.accent,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.sansFamily,
            ),
        )
    }
}
