/*
 * Stand-in for the image viewer library (not served): show() makes a tap on the target image open
 * it full screen, through the app.zoom stand-in, with the settings of GifLoader.config.
 */
package imageviewer

import android.content.Context
import android.widget.ImageView

object GifLoader {
    var config: GifConfig = GifConfig()

    class Builder(private val context: Context) {
        private var target: ImageView? = null
        private var settings = GifConfig()

        fun target(view: ImageView) = apply { target = view }

        /** Takes the shared settings of GifLoader.config. */
        fun configure() = apply { settings = config }

        fun build() = apply { }

        fun show() {
            val zoom = app.zoom.GifLoader.GifLoaderBuilder(context)
            zoom.target = target
            if (settings.autoPlay) zoom.animateZoom()
            if (settings.loop) zoom.enableImmersiveMode()
            zoom.register()
        }
    }
}
