/*
 * Builds the scheduled-walks screen in code, with no layout file. A vertical LinearLayout stacks
 * the back arrow, a TabLayout and a ViewPager2 whose pages come from ReferralPagerAdapter.
 * TabLayoutMediator then ties each tab to the page at the same position.
 */
package com.torvavik.screens.dogWalking

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.booking.ui.ReferralPagerAdapter
import app.jallerio.ClickRouter
import app.walks.HiltActivityBase
import com.app.sploot.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The user's scheduled walks in two tabs, upcoming and cancelled, each a fragment of
 * ReferralPagerAdapter; the back arrow closes the screen.
 */
class ScheduledWalksActivity : HiltActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val back = ImageView(this).apply {
            setImageResource(R.drawable.back_retro)
            contentDescription = "Back"
            // The arrow's click goes to ClickRouter with this activity and 4, not to a listener
            // written here.
            setOnClickListener(ClickRouter(this@ScheduledWalksActivity, 4))
        }
        val tabs = TabLayout(this)
        val pager = ViewPager2(this).apply { adapter = ReferralPagerAdapter(this@ScheduledWalksActivity) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(back)
            addView(tabs)
            // Height 0 with weight 1 lets the pager take all the height left under the arrow and
            // the tabs.
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // attach() must come after the pager has its adapter, because the mediator creates one tab
        // per adapter page. Position 0 is titled Upcoming and every other position Cancelled.
        TabLayoutMediator(tabs, pager) { tab, position -> tab.text = if (position == 0) "Upcoming" else "Cancelled" }.attach()
    }
}
