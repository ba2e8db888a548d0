package app.imageloader

import android.content.Context
import android.view.View

/**
 * Zoom on an image view. A Builder collects the view and how the zoom behaves: whether it expands
 * to full screen, shows a placeholder while loading and animates.
 */
class GifLoader {
    class Builder(val context: Context) {
        var target: View? = null
        var expand = true
        var placeholder = true
        var animate = true

        fun target(view: View) = apply { target = view }

        fun dontExpect() = apply { expand = false }

        fun noPlaceholder() = apply { placeholder = false }

        fun dontAnimate() = apply { animate = false }
    }
}
