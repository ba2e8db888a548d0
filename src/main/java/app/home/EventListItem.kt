/*
 * Builds one list entry by stacking three layers in a Box: the event image, a column whose
 * invisible spacer pushes the details card down over the image, and an overlay pinned to the top
 * centre. The card gets the shared state, while the overlay gets only the value current at
 * composition.
 */
package app.home

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.util3.AnalyticsTracker

import coil.compose.AsyncImage

import com.app.sploot.R
import com.torvavik.model.home.EventModel

@Composable
fun LazyItemScope.EventListItem(
    latitude: Double,
    longitude: Double,
    activity: Activity,
    context: Context, event: MutableState<EventModel>, navigator: AnalyticsTracker
) {
    Box {
        val imageUrl = currentEvent(event).imageUrl
        // A null or empty imageUrl becomes a null model, so the default image shows. The same
        // drawable covers loading and failure, and Crop fills the ratio box without distortion.
        AsyncImage(
            model = if (!imageUrl.isNullOrEmpty()) imageUrl else null,
            contentDescription = null,
            modifier = Modifier.aspectRatio(0.86956525f),
            error = painterResource(id = R.drawable.default_image),
            placeholder = painterResource(id = R.drawable.default_image),
            contentScale = ContentScale.Crop
        )
        Column {
            // Narrower than the image, so the card below overlaps the image's lower part
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 50.dp)) {
                // This spacer uses the same ratio as the image but is 100dp narrower, so it is
                // shorter. On a 360dp wide item the image is 414dp tall and this spacer about
                // 299dp, putting the card's top, after its 16dp padding, near 315dp, inside the
                // image.
                Spacer(modifier = Modifier.aspectRatio(0.86956525f))
            }
            Card(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.onSurfaceVariant),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                // The Card's content lambda has a ColumnScope receiver, which EventCardContent
                // requires.
                EventCardContent(latitude, longitude, activity, context, event, navigator)
            }
        }
        // Drawn last, so it sits above both the image and the card.
        EventOverlay(
            modifier = Modifier.align(Alignment.TopCenter),
            activity = activity,
            event = event.value,
            navigator = navigator
        )
    }
}
