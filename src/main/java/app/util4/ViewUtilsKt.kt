/*
 * Adds extension helpers that toggle a View's visibility and show Snackbar or Toast messages
 * styled with app resources. Hiding sets GONE, so a hidden view also gives up its layout space.
 */
package app.util4

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.app.sploot.R
import com.google.android.material.snackbar.Snackbar

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.show()  {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * The background is red_color when isErrorMsg is true and success_color otherwise, with white
 * text; a null message is shown as an empty string.
 */
fun View.showSnackbar(message: String?, duration: Int = Snackbar.LENGTH_SHORT, isErrorMsg: Boolean = true) {
    val bgColor = if (isErrorMsg)
        R.color.red_color
    else
        R.color.success_color

    val snackbar = Snackbar.make(this, message ?: "", duration)
    snackbar
        .setBackgroundTint(ContextCompat.getColor(context, bgColor))
        .setTextColor(ContextCompat.getColor(context, R.color.white_color))
        .apply { show() }
}



fun Context.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.BOTTOM) {
    Toast.makeText(this, message, duration).apply {
        // No horizontal offset; the vertical offset is the torvavik__24dp dimension truncated to
        // whole pixels.
        setGravity(
            gravity,
            0,
            resources.getDimension(R.dimen.torvavik__24dp).toInt()
        )
        show()
    }
}

/**
 * Delegates to showToast with identical arguments and defaults, so it keeps the same gravity and
 * vertical offset.
 */
fun Context.showToastDefaultGravity(message: String?, duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.BOTTOM) = showToast(message, duration, gravity)
