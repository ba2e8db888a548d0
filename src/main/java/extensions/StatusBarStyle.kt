package extensions

import androidx.appcompat.app.AppCompatActivity
import app.util3.AppUtils

/** The light status bar (white, dark icons) that the shop's service screens draw under. */
fun AppCompatActivity.applyStatusBarStyle() = AppUtils.setStatusBarStyle(false, this, this)
