/*
 * Configures a Glide request to show the loader drawable while the image loads and the dummy
 * profile drawable if loading fails.
 */
package app.profile

import android.graphics.drawable.Drawable
import com.app.sploot.R
import com.bumptech.glide.RequestBuilder

object DummyProfilePlaceholder : Function1<RequestBuilder<Drawable>, RequestBuilder<Drawable>> {
    override operator fun invoke(requestBuilder: RequestBuilder<Drawable>): RequestBuilder<Drawable> = requestBuilder
            .placeholder(R.drawable.image_loader)
            .error(R.drawable.dummy_profile)

}
