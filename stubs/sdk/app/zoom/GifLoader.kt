/*
 * Stand-in for the image-zoom library (not served): register() makes a tap on the target image
 * open it full screen in a dialog, zoomed to fit; a tap on the dialog closes it.
 */
package app.zoom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView

object GifLoader {
    var defaultConfig: GifConfig = GifConfig()

    class GifLoaderBuilder(private val context: Context) {
        var target: ImageView? = null
        private val config = GifConfig().apply {
            animationEnabled = defaultConfig.animationEnabled
            immersiveModeEnabled = defaultConfig.immersiveModeEnabled
        }

        fun enableImmersiveMode() = apply { config.immersiveModeEnabled = true }

        fun animateZoom() = apply { config.animationEnabled = true }

        fun register() {
            val image = target ?: return
            image.setOnClickListener {
                val drawable = image.drawable ?: return@setOnClickListener
                val theme = if (config.immersiveModeEnabled) android.R.style.Theme_Black_NoTitleBar_Fullscreen else android.R.style.Theme_Black_NoTitleBar
                val dialog = Dialog(context, theme)
                val zoomed = ImageView(context).apply {
                    setImageDrawable(drawable.constantState?.newDrawable() ?: drawable)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setOnClickListener { dialog.dismiss() }
                }
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
                dialog.setContentView(zoomed, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                if (config.animationEnabled) zoomed.apply { scaleX = 0.6f; scaleY = 0.6f }.animate().scaleX(1f).scaleY(1f).start()
                dialog.show()
            }
        }
    }
}
