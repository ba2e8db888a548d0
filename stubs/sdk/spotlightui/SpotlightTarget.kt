/*
 * Stand-in for the spotlight library's target (not served by the registry): the view to light
 * up, the shape of the light around it and the view laid over the dimmed screen.
 */
package spotlightui

import android.view.View
import shapes.RoundedShape

class SpotlightTarget private constructor(val anchor: View?, val shape: RoundedShape?, val overlay: View?) {

    class Builder {
        private var anchor: View? = null
        private var shape: RoundedShape? = null
        private var overlay: View? = null

        fun setAnchor(view: View) = apply { anchor = view }
        fun setShape(shape: RoundedShape) = apply { this.shape = shape }
        fun setOverlay(view: View) = apply { overlay = view }
        fun build() = SpotlightTarget(anchor, shape, overlay)
    }
}
