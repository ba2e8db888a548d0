package utils

import android.view.View
import app.util3.ViewUtils2

/**
 * Sets [action] as this view's click listener, ignoring taps that follow the last one too closely.
 */
fun View.debounceClick(action: (View) -> Unit) = ViewUtils2.debounceClick(this, action)
