/*
 * Shows an image from a URL in Compose by hosting a classic ImageView that Glide loads into.
 */
package media

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/** The image at [url], loaded by Glide; [placeholder] adjusts the request first (its placeholder, for one). */
@Composable
fun DefaultImage(
    modifier: Modifier,
    url: String?,
    placeholder: (RequestBuilder<*>) -> RequestBuilder<*>,
    contentScale: ContentScale,
    description: String
) {
    // factory builds the view once; update runs after it and again on recomposition, so a new url
    // starts a new Glide load into the same view.
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                contentDescription = description
                // Only Crop maps to CENTER_CROP; every other ContentScale falls back to
                // FIT_CENTER.
                scaleType = if (contentScale == ContentScale.Crop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
            }
        },
        modifier = modifier,
        update = { view ->
            @Suppress("UNCHECKED_CAST")
            (placeholder(Glide.with(view).load(url)) as RequestBuilder<Drawable>).into(view)
        }
    )
}
