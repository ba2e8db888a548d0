/*
 * Shows the profile screen's toolbar only when the app bar is fully collapsed and hides it at
 * every other offset.
 */
package app.userprofile.handlers

import app.util4.hide
import app.util4.show
import com.google.android.material.appbar.AppBarLayout
import com.torvavik.screens.userprofile.ui.MyProfileActivity
import kotlin.math.abs

class ToolbarOffsetListener(private val activity: MyProfileActivity) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The offset is zero when expanded and grows negative while collapsing. Its absolute value
        // therefore equals totalScrollRange, for example 300 of 300, only at full collapse.
        val avgPercentage = abs(verticalOffset)
        activity.binding.apply {
            // The toolbar is shown only while the app bar is fully collapsed
            if (avgPercentage == appBar.totalScrollRange) {
                activity.binding.toolbar.show()
            } else if (verticalOffset == 0) {
                toolbar.hide()
            } else {
                toolbar.hide()
            }
        }
    }
}
