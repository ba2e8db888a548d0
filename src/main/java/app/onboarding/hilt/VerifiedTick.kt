/*
 * Composable that lays out a 24 dp icon from a drawable resource beside a text label in one
 * vertically centred row, styled with the app's sans font and the theme's onSurface colour.
 */
package app.onboarding.hilt

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

/**
 * Reusable row for "verified tick" messages: an icon followed by the given text.
 */
@Composable
fun VerifiedTick(
    modifier: Modifier = Modifier,
    iconRes: Int,
    text: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        // The content description is fixed, so screen readers announce the same label whatever
        // iconRes is.
        Icon(
            painterResource(iconRes),
            contentDescription = "verified tick Icon",
            modifier = Modifier.size(24.dp),
        )
        // weight(1f) gives the text all the width left after the icon, so long text wraps instead
        // of pushing the icon out.
        Text(
            text = text,
            modifier =
                Modifier
                    .padding(start = 4.dp)
                    .weight(1f, fill = true),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            fontFamily = AppFonts.sansFamily,
        )
    }
}
