package com.torvavik.screens.userprofile.ui

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.CoordinatorTabsBinding
import app.di.BaseFragment
import app.feed.adapters.ProfileTabsAdapter
import app.fragment.hilt.ComponentFragmentTarget
import app.fragment.hilt.FeedPostPresenter
import app.fragment.hilt.ListFragmentTarget
import app.userprofile.handlers.MyProfileLoadResultHandler
import handlers.UserProfileBaseActivity
import com.bumptech.glide.RequestManager
import com.google.android.material.tabs.TabLayoutMediator
import com.torvavik.screens.more.ui.MoreViewModel

class MyProfileActivity : UserProfileBaseActivity() {

    private lateinit var binding: CoordinatorTabsBinding
    private lateinit var pagerAdapter: ProfileTabsAdapter
    private var hasLoaded = false
    private var glide: RequestManager? = null
    /**
     * The adapter shows these pages by position, so this order must match the tab titles below.
     */
    val tabItems = arrayListOf<BaseFragment>(
        FeedPostPresenter(),
        ComponentFragmentTarget(),
        ListFragmentTarget()
    )

    private val viewModel: MoreViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keeps one page on each side of the current one alive while swiping.
        binding.viewPager.offscreenPageLimit = 1

        pagerAdapter = ProfileTabsAdapter(this, tabItems)
        binding.viewPager.adapter = pagerAdapter

        // Titles come by position; any position past the three tabs is labelled "-".
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "Posts"
                1 -> "Components"
                2-> "Lists"
                else -> "-"
            }
        }.attach()

        binding.backIcon.setOnClickListener { finish() }
        binding.closeIcon.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and the handler is bound to this activity's lifecycle.
        viewModel.repository.getUser().observe(this, MyProfileLoadResultHandler(this))
    }
}
