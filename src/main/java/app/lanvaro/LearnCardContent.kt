/*
 * Composable content of one expert card: a clickable row with a round profile image beside a
 * column of name, role and description. Every value is read from the expert at index in the shared
 * ExpertPanelModel state, and because the state is read during composition, Compose redraws the
 * card when it changes. A tap runs an ExpertCardClickAction built from the same fragment, index
 * and state.
 */
package app.lanvaro

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.learn.ExpertPanelModel
import theme.AppFontFamily as appFontFamily

/**
 * index must be a valid position in learnState.value.experts; each read below indexes that list,
 * so an out-of-range index throws IndexOutOfBoundsException.
 */
class LearnCardContent(private val owner: LanvaRoFragment, private val index: Int, private val learnState: MutableState<ExpertPanelModel>) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // clickable comes before padding in the chain, so the 14dp padding lies inside the
        // tappable area and the whole row responds to taps.
        Row(
            modifier = Modifier.clickable(onClick = ExpertCardClickAction(owner, index, learnState)).padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The default drawable serves both as the placeholder while loading and as the error
            // image, and Crop fills the 80dp circle without distortion.
            val imageUrl = learnState.value.experts[index].profileImage
            // an empty url is passed as null so the error image is shown
            AsyncImage(
                model = if (!imageUrl.isNullOrEmpty()) imageUrl else null,
                contentDescription = null,
                modifier = Modifier.size(80.dp).clip(CircleShape),
                error = painterResource(R.drawable.default_image),
                placeholder = painterResource(R.drawable.default_image),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.size(14.dp))
            Column {
                // A null name, role or description shows as an empty string; name and role are
                // held to one line, while description gets two lines ending in an ellipsis.
                Text(
                    text = learnState.value.experts[index].name ?: "",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                    maxLines = 1
                )
                Text(
                    text = learnState.value.experts[index].role ?: "",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    maxLines = 1
                )
                Spacer(Modifier.size(4.dp))
                Text(
                    text = learnState.value.experts[index].description ?: "",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}
