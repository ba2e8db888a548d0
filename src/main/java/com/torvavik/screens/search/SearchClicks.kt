package com.torvavik.screens.search

import android.view.View

/** Dims a tapped control for a moment as feedback. */
fun fadeClick(view: View) {
    view.alpha = 0.5f
    view.animate().alpha(1f).setDuration(150L).start()
}
