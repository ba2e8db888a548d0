/*
 * Draws a full-width item for a lazy list: a cropped drawable fills the width, and a padded column
 * overlays a bold heading of up to two lines and a schedule button along its top. The button's
 * click goes to a SubscriberPlansLauncher built from the passed activity, so tapping it starts the
 * SubscriberPlans screen with the grooming tab selected. Colours and fonts come from the app theme
 * and MaterialTheme.
 */
package app.walks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.dogWalking.WalksTabActivity
import app.compose.button.LabeledButton as AppButton
import theme.appFontFamily
import theme.buttonColor

// Banner item: background image with a title and a button that opens the grooming plans.
@Composable
fun LazyItemScope.GroomingTabItemContent(activity: WalksTabActivity) {
    // wrapContentHeight lets the taller of the image and the overlaid column decide the item's
    // height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // fillParentMaxWidth comes from LazyItemScope, so the image spans the list's width; Crop
        // fills that area without distortion and trims any overflow.
        AsyncImage(
            model = R.drawable.grooming_tab_bg,
            contentDescription = "sub img",
            modifier = Modifier.fillParentMaxWidth(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 14.dp, top = 12.dp, end = 14.dp)
                .align(Alignment.TopCenter)
        ) {
            Row(horizontalArrangement = Arrangement.SpaceBetween) {
                // weight(1f) gives the text the row's free width, so a long title wraps to at most
                // two lines instead of running past the edge.
                Text(
                    text = "Book your remaining sessions",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                    maxLines = 2
                )
            }
            AppButton(
                text = "Schedule  >",
                onClick = SubscriberPlansLauncher(activity),
                textModifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                modifier = Modifier.padding(top = 8.dp),
                backgroundColor = buttonColor,
                textColor = MaterialTheme.colorScheme.background,
                cornerRadius = 12,
                fontSize = 13,
                maxLines = 1,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
