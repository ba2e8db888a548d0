/*
 * Builds a lazy-list item that shows a 60 dp circular profile image loaded through Coil's
 * AsyncImage. Tapping the image runs a ProfileImageClick built from the view model, user and
 * context passed to the constructor.
 */
package app.profile

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.util3.ViewModelBase
import coil.compose.AsyncImage
import com.torvavik.model.user.NewUserModel

class PublicProfileItem(
    viewModel: ViewModelBase,
    u: NewUserModel,
    context: Context)
{
    /**
     * A null content description marks the image as decorative for accessibility services. The
     * click handler is built again on each composition.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        AsyncImage(
            model = 2131231057,
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(60.dp)
                .clickable(enabled = true, onClick = ProfileImageClick(viewModel, u, context))
        )
    }
}
