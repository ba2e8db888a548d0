/*
 * Shows the user's profile as three swipeable tabs (posts, components and lists) under a toolbar
 * whose back and close icons both finish the screen. Each time the screen resumes, it starts a
 * fresh profile load through the view model's repository and auth header, and
 * MyProfileLoadResultHandler receives the result. getProfileCallbacks packages the edit, share and
 * complete-profile actions as ProfileCallbacks.
 */
package com.torvavik.screens.userprofile.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.CoordinatorTabsBinding
import androidx.fragment.app.Fragment
import app.feed.adapters.ProfileTabsAdapter
import app.fragment.hilt.ComponentFragmentTarget
import app.fragment.hilt.FeedPostPresenter
import app.fragment.hilt.ListFragmentTarget
import app.profile.ProfileCallbacks
import app.userprofile.handlers.MyProfileLoadResultHandler
import com.torvavik.screens.userprofile.CompleteProfileActivity
import handlers.UserProfileBaseActivity
import com.bumptech.glide.RequestManager
import com.google.android.material.tabs.TabLayoutMediator
import com.torvavik.screens.more.ui.MoreViewModel
import more.data.UserProfileLambda
import networking.resultLiveData

class MyProfileActivity : UserProfileBaseActivity() {

    lateinit var binding: CoordinatorTabsBinding
    lateinit var pagerAdapter: ProfileTabsAdapter
    var hasLoaded = false
    lateinit var glide: RequestManager
    /**
     * Order matters: the adapter pages and the titles chosen by position in onCreate both follow
     * this list, so adding or moving a fragment means updating the when block too.
     */
    val tabItems = arrayListOf<Fragment>(
        FeedPostPresenter(),
        ComponentFragmentTarget(),
        ListFragmentTarget()
    )

    private val viewModel: MoreViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keeps one page on each side of the current tab alive, so the neighbouring tab is ready
        // when the user swipes to it.
        binding.viewPager.offscreenPageLimit = 1

        pagerAdapter = ProfileTabsAdapter(this, tabItems)
        binding.viewPager.adapter = pagerAdapter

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

    /** Edit opens the profile form; share sends the profile's name through the share sheet; the open steps open CompleteProfileActivity. */
    fun getProfileCallbacks() = ProfileCallbacks(
        onEditProfile = { startActivity(Intent(this, UserEditProfileActivity::class.java)) },
        onShareProfile = {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, binding.titleText.text.toString())
            startActivity(Intent.createChooser(send, null))
        },
        onCompleteProfile = { startActivity(Intent(this, CompleteProfileActivity::class.java)) }
    )

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the edit or complete-profile screen reloads the
        // profile; the observer is tied to this activity's lifecycle.
        resultLiveData { UserProfileLambda(viewModel.repository, viewModel.repository.authHeader)() }
            .observe(this, MyProfileLoadResultHandler(this))
    }
}
