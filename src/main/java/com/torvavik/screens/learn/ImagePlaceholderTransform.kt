package com.torvavik.screens.learn

import com.app.sploot.R
import com.bumptech.glide.RequestBuilder

/**
 * `ImagePlaceholderTransform` is an object that implements the `Function1` interface.
 * It is responsible for applying a transformation to a `RequestBuilder` instance to set a placeholder image.
 */
object ImagePlaceholderTransform: (RequestBuilder<*>) -> RequestBuilder<*> {
    /**
     * Overrides the `invoke` method from the `Function1` interface to apply the transformation.
     *
     * @param it The `RequestBuilder` instance to which the transformation will be applied.
     * @return The `RequestBuilder` instance with the applied transformation.
     */
   override fun invoke(it: RequestBuilder<*>): RequestBuilder<*> {
        val placeholderImage = R.drawable.image_progress_animation
        // Glide shows this drawable until the requested image is ready. The object keeps no state,
        // so one instance serves every request.
        return it.placeholder(placeholderImage)
    }
}
