/*
 * Holds composable lambdas for the profile screen as properties of a single object. Each lambda is
 * created once, with the object, and can be passed to any content slot of the matching shape.
 */
package app.userprofile

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

// ---------------------------------------------------------------------------
// Shared composable lambdas
// ---------------------------------------------------------------------------

object ProfileComposables {

    /**
     * Draws nothing. It can fill a content slot that must be given but should stay empty.
     */
    val emptyContent: @Composable () -> Unit = {}

    /**
     * An 18 dp back icon tinted with the theme's onSurface color, so its color comes from the
     * current color scheme.
     */
    val backIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = com.app.torvavik.R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Its receiver is LazyItemScope, so it can be passed directly as list item content.
     * aspectRatio(1.14f) makes height equal width divided by 1.14, for example 342 dp wide gives
     * 300 dp tall, and FillHeight scales the image to that height.
     */
    val pdBottomImageContent: @Composable LazyItemScope.() -> Unit = {
        AsyncImage(
            model = com.app.torvavik.R.drawable.pd_bottom_image,
            contentDescription = "image",
            modifier = Modifier.aspectRatio(1.14f),
            contentScale = ContentScale.FillHeight
        )
    }
}
