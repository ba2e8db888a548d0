/*
 * Shows a user's public profile in a TabPagerBinding layout. onCreate reads the "userId" extra,
 * attaches UserProfileTabsSetup to the loaded user and ToastAndFinish to the title, then starts
 * GetUserByIdCoroutine through the IO launcher. The two tab adapters are built lazily, so only one
 * that is actually used gets created. The companion chooses which profile screen opens for a given
 * user id.
 */
package com.torvavik.screens.userProfilePublic.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.binding.TabPagerBinding
import app.di.BaseActivity
import app.feed.adapters.ProfileTabsAdapter
import app.fragment.hilt.ArticleFragmentTarget
import app.fragment.hilt.FeedBlockFragment
import app.fragment.hilt.HomeFragmentTarget
import app.fragment.hilt.TestimonialFragment
import app.userprofile.ToastAndFinish
import app.userprofile.UserProfileEntryPoint
import app.userprofile.UserProfileTabsSetup
import app.util3.AnalyticsTracker
import app.util3.viewModelLaunchOnIo
import com.google.gson.Gson
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import com.torvavik.screens.userprofile.ui.MyProfileActivity
import publicprofile.GetUserByIdCoroutine

/**
 * Someone's public profile (extra "userId"): the header, then tabs of their posts, comments and
 * memories; an expert's profile has a testimonials tab. A user that cannot be loaded closes the
 * screen with the error.
 */
class UserPublicProfileView : BaseActivity() {

    lateinit var binding: TabPagerBinding
    val publicUserViewModel by viewModels<PublicUserViewModel>()
    /**
     * Stays empty when the intent has no "userId"; the load still runs with that empty id.
     */
    var userId = ""
    val analyticsHelper: AnalyticsTracker get() = analytics
    /**
     * A Lazy held as a value rather than a delegate: callers read currentUser.value. The JSON is
     * parsed once, and the value is null when no user is stored.
     */
    val currentUser = lazy { sharedPref.getString("USER")?.let { Gson().fromJson(it, NewUserModel::class.java) } }
    /**
     * List order is tab order. The expert set keeps the first fragment, moves
     * ArticleFragmentTarget second and ends with TestimonialFragment instead of
     * HomeFragmentTarget.
     */
    val userTabsAdapter by lazy {
        ProfileTabsAdapter(this, arrayListOf<Fragment>(FeedBlockFragment(), HomeFragmentTarget(), ArticleFragmentTarget()))
    }
    val expertTabsAdapter by lazy {
        ProfileTabsAdapter(this, arrayListOf<Fragment>(FeedBlockFragment(), ArticleFragmentTarget(), TestimonialFragment()))
    }

    override fun injectActivity() {
        if (!injected) {
            injected = true
            (generatedComponent() as UserProfileEntryPoint).injectUserPublicProfileView(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userId = intent.getStringExtra("userId") ?: ""
        publicUserViewModel.user.observe(this, UserProfileTabsSetup(this))
        publicUserViewModel.title.observe(this, ToastAndFinish(this))
        publicUserViewModel.viewModelLaunchOnIo(GetUserByIdCoroutine(publicUserViewModel, userId, null))
    }

    /**
     * resolveProfileClass turns null ids into empty strings, and an empty id never counts as one's
     * own. So ("", "") and (null, null) both choose UserPublicProfileView, while ("a1", "a1")
     * chooses MyProfileActivity.
     */
    companion object {
        /** One's own profile opens as MyProfileActivity, anyone else's here. */
        fun getProfileActivityClass(userId: String, currentUserId: String): Class<*> =
            if (userId.isNotEmpty() && userId == currentUserId) MyProfileActivity::class.java else UserPublicProfileView::class.java

        /** The same choice, as the comment lists call it. */
        fun resolveProfileClass(userId: String?, currentUserId: String?): Class<*> =
            getProfileActivityClass(userId ?: "", currentUserId ?: "")
    }
}
