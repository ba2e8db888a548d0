/*
 * Lays out the body of the "Refer & Earn" card as one tappable row: a 38 dp gift-box image, then a
 * title and subtitle column. Both texts use the app font and the theme's onSurface color. A tap
 * anywhere in the row runs the ReferEarnClick handler built from the profile.
 */
package app.userprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile
import theme.AppFontFamily as appFontFamily

/**
 * Content for the "Refer & Earn" card.
 */
class ReferEarnCardLambda(
    private val profile: SettingInProfile
) {

    /**
     * The scope is the ColumnScope passed in from the enclosing card's content lambda.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // clickable comes before padding, so the 14 dp padding is part of the tap target and the
        // ripple covers the whole row. Inside the row, the text column's weight(1f) gives it all
        // the width left after the icon and its 8 dp start padding, so a long subtitle wraps
        // inside that width.
        Row(
            modifier = Modifier
                .clickable(onClick = ReferEarnClick(profile))
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // gift-box icon
            Image(
                painter = painterResource(id = com.app.torvavik.R.drawable.gift_box),
                contentDescription = "gift box",
                modifier = Modifier.size(38.dp)
            )

            // card title + subtitle
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
            ) {
                Text(
                    text = "Refer & Earn",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )
                // The rupee sign is a literal character in the string, not a formatted currency
                // value.
                Text(
                    text = "Refer your friends & earn upto ₹500",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            }
        }
    }
}
