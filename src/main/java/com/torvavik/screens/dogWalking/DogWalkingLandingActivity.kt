package com.torvavik.screens.dogWalking

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.walks.DogWalkingLandingHiltBase
import app.walks.WalksPagerAdapter
import com.app.sploot.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The dog walking home after a trial or plan is booked: the plans tab (trial and plan state,
 * upcoming walks) and the activity tab (walks the user tracked alone).
 */
class DogWalkingLandingActivity : DogWalkingLandingHiltBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dog_walking_landing)
        val pager = findViewById<ViewPager2>(R.id.walksPager)!!
        pager.adapter = WalksPagerAdapter(this)
        TabLayoutMediator(findViewById<TabLayout>(R.id.walksTabs)!!, pager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.walks_tab_plans else R.string.walks_tab_activity)
        }.attach()
    }
}
