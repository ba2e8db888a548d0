package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks up a view below a layout's root, as a hand-written view binding does; null when it is missing. */
object ViewFinder {
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)
}
