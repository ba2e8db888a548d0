/*
 * Chat header row that shows a back button, a round profile image, and a column holding the title
 * and a one-line description. The description is looked up by title in
 * AppContentData.featureDescriptions.
 */
package app.chat

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import com.app.sploot.R
import app.util3.AppContentData

/**
 * iconResId must be a drawable resource id because it goes to painterResource. A null activity
 * makes the back button do nothing.
 */
@Composable
fun UserProfileHeader(
    iconResId: Int,
    activity: Activity?,
    title: String,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // BackPressAction forwards to the activity's back handling. A new instance is created on
        // each recomposition.
        IconButton(onClick = BackPressAction(activity)) { Icon(painterResource(R.drawable.back_retro), "Back") }

        // Leaves 8 dp between the back button and the avatar.
        Spacer(modifier = Modifier.width(8.dp))

        // The image is cropped to fill a 40 dp square and then clipped to a circle, so non-square
        // images are not stretched.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = "Profile",
            modifier = Modifier.size(40.dp).clip(CircleShape),
            contentScale = ContentScale.Crop
        )

        // Start padding separates the text block from the avatar.
        Column(
            modifier = Modifier.padding(start = 8.dp)
        ) {
            // The title is also the lookup key for the subtitle below, so the text shown and the
            // key are always the same string.
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily
            )

            // A title with no entry in the map gets an empty subtitle. The row is still drawn,
            // which keeps the header layout the same.
            val subtitle = AppContentData.featureDescriptions[title] ?: ""

            // maxLines 1 stops a long description from growing the header's height.
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp,
                fontFamily = AppFonts.sansFamily,
                maxLines = 1,
            )
        }
    }
}
