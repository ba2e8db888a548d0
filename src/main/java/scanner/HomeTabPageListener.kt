/*
 * Keeps the bottom navigation in step with the ViewPager2. Selecting page 0 to 3 marks the
 * matching nav item as selected; any other position leaves the nav unchanged.
 */
package scanner

import androidx.viewpager2.widget.ViewPager2
import com.app.sploot.R
import com.torvavik.screens.home.ui.HomeActivity
import app.binding.BottomNavBaseBinding

internal class HomeTabPageListener(private val activity: HomeActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (position) {
            // Each branch casts activity.binding to BottomNavBaseBinding, so a binding of any
            // other type throws ClassCastException.
            0 -> (activity.binding as BottomNavBaseBinding).bottomNav.setSelectedItemId(com.appsflyer.R.id.home)
            1 -> (activity.binding as BottomNavBaseBinding).bottomNav.setSelectedItemId(R.id.learn)
            2 -> (activity.binding as BottomNavBaseBinding).bottomNav.setSelectedItemId(R.id.community)
            3 -> (activity.binding as BottomNavBaseBinding).bottomNav.setSelectedItemId(R.id.market)
        }
    }
}
