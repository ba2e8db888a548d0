/*
 * Renders the header block of a walk's details screen: a back row with the title and date, the map
 * snapshot, and a card naming the pet and the walker next to the walker's photo. Every value is
 * read through null-safe calls on activity.walk at composition time. WalkDetailsListBuilder places
 * it as the only item of a lazy list.
 */
package app.walks

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torvavik.screens.dogWalking.WalkDetailsActivity
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.util3.AppUtils
import app.util4.formatTime

/**
 * Holds only the activity and caches nothing, so each composition shows whatever walk the activity
 * has at that moment.
 */
class WalkDetailsItem(private val activity: WalkDetailsActivity) {

    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()

        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp)
                    .padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = FinishWalkDetailsAction(activity)) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
                Column(modifier = Modifier.padding(start = 6.dp)) {
                    Text(
                        text = "Walk with ${activity.walk?.walker?.name}",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.sansFamily
                    )
                    // The date shown is the walk's end time, not its start; with no walk this line
                    // is empty.
                    Text(
                        text = activity.walk?.let { formatTime(it.endTime) } ?: "",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 13.sp,
                        fontFamily = AppFonts.sansFamily
                    )
                }

            }
            Spacer(modifier = Modifier.height(16.dp))
            // An aspect ratio of 0.5625 (width over height) makes the image taller than it is
            // wide. For example, 328 dp of width left after the 16 dp side padding on a 360 dp
            // screen gives about 583 dp of height.
            AsyncImage(
                model = activity.walk?.snapshotUrl,
                contentDescription = "map snap",
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .aspectRatio(0.5625f)
            )
            // The background and the border share the same 16 dp rounded shape, and the background
            // is applied first, so the border is drawn over its edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .border(BorderStroke(1.dp, AppColors.cardBorder), RoundedCornerShape(16.dp))
            ) {
                Row(modifier = Modifier.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Any mode other than the exact string SELF, null included, also names the
                    // walker. Only the first pet is used, so a walk with several pets shows just
                    // one name.
                    val mode = activity.walk?.mode
                    val pet = activity.walk?.pets?.firstOrNull()
                    val msg =
                        if (mode != "SELF")
                            "${pet?.name}'s walk with \n ${activity.walk?.walker?.name}"
                        else
                            "${pet?.name}"
                    // weight(1f) gives the text all the width the avatar and spacer leave free, so
                    // long names wrap instead of pushing the avatar out.
                    Text(msg,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.sansFamily
                    )
                    // an empty or missing walker photo falls back to a placeholder avatar
                    AsyncImage(
                        model = activity.walk?.walker?.photoUrl?.takeIf { it.isNotEmpty() }
                            ?: AppUtils.randomAvatarRes(),
                        contentDescription = "walker pp",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(50.dp)
                            .clip(CircleShape)
                            .border(BorderStroke(1.dp, AppColors.avatarBorder), CircleShape)
                    )
                    // Together with the row's 10 dp padding, this leaves the avatar 20 dp from the
                    // card's right edge.
                    Spacer(modifier = Modifier.width(10.dp))

                }
            }
        }
    }
}
