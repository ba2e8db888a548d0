package util

import android.app.Activity
import android.graphics.Color

/** Gives a dark-themed screen a matching dark status bar. */
fun setupWindow(activity: Activity) {
    activity.window.statusBarColor = Color.BLACK
}
