package extensions

import android.view.View
import app.util4.hide as hideView
import app.util4.show as showView

/** Hides [view], as View.hide() does. */
fun hide(view: View) = view.hideView()

/** Shows [view], as View.show() does. */
fun show(view: View) = view.showView()
