package com.torvavik.screens.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.addons.NotificationBottomSheet
import app.dashboard.DashboardFragment
import app.di.BaseBindingActivity
import app.home.HomeInjector
import app.home.ui.CoinsIntroFragment
import app.lanvaro.LanvaRoFragment
import app.shop.ui.OnBoardingFragment
import app.util3.AppUtils
import com.app.sploot.R
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.databinding.ActivityHomeBinding
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.learn.LearnFragment
import scanner.HomeStateListener
import scanner.HomeTabPageListener
import scanner.UpdateVersionCheck

/**
 * The hub the start routes to: the tabs home, learn, community and market in a ViewPager2, kept in
 * step with the bottom navigation. Extras: "tabName" ("feed" opens community, "shop" the market),
 * "tabToOpen" ("home"), "firstLogin"; a chat push adds "groupId", "isFromNotif" and "isWalker".
 */
class HomeActivity : BaseBindingActivity<ActivityHomeBinding>() {

    val firestore: FirebaseFirestore get() = db
    val currentUser = MutableLiveData<NewUserModel?>()
    var groupId: String? = null
    var isFromNotif = false
    var isWalker = false

    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    private val installListener by lazy { HomeStateListener(this) }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityHomeBinding = ActivityHomeBindingInflater.INFLATER

    override fun injectActivity() {
        if (!injected) {
            injected = true
            (generatedComponent() as HomeInjector).injectHomeActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentUser.value = user
        binding.viewPager.adapter = TabsAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(HomeTabPageListener(this))
        binding.bottomNav.setOnItemSelectedListener { item ->
            val page = TAB_ITEMS.indexOf(item.itemId)
            if (page >= 0 && binding.viewPager.currentItem != page) binding.viewPager.setCurrentItem(page, false)
            page >= 0
        }
        openTab(intent)
        appUpdateManager.registerListener(installListener)
        if (savedInstanceState == null) showPrompts()
        openChatFromPush(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openTab(intent)
        openChatFromPush(intent)
    }

    override fun onDestroy() {
        appUpdateManager.unregisterListener(installListener)
        super.onDestroy()
    }

    /** Installs an update that finished downloading in the background. */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    private fun openTab(intent: Intent) {
        val page = when {
            intent.getStringExtra("tabName") == "feed" -> 2
            intent.getStringExtra("tabName") == "shop" -> 3
            intent.getStringExtra("tabToOpen") == "home" -> 0
            else -> return
        }
        binding.viewPager.setCurrentItem(page, false)
    }

    /** The coins intro after a first login, the notification prompt while notifications are off, and what's new. */
    private fun showPrompts() {
        if (intent.getBooleanExtra("firstLogin", false)) {
            CoinsIntroFragment().show(supportFragmentManager, "coinsIntro")
        } else if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            NotificationBottomSheet().show(supportFragmentManager, "notificationPrompt")
        }
        // The sheet opens once per build: WhatsNewBottomSheet stores this build under "BUILD_VERSION" when dismissed.
        if (sharedPref.getInt("BUILD_VERSION") < WHATS_NEW_BUILD) {
            firestore.collection("appContent").document("whatsNew").get()
                .addOnSuccessListener(UpdateVersionCheck(this))
        }
    }

    /** A chat push carries the chat's id: the chat opens with each of its other members. */
    private fun openChatFromPush(intent: Intent) {
        groupId = intent.getStringExtra("groupId") ?: return
        isFromNotif = intent.getBooleanExtra("isFromNotif", false)
        isWalker = intent.getBooleanExtra("isWalker", false)
        firestore.collection("chats").document(groupId!!).collection("chatMembers").get()
            .addOnSuccessListener(HomeSubscriptionSync(this))
            .addOnFailureListener { AppUtils.reportException(it) }
    }

    private class TabsAdapter(activity: HomeActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount() = TAB_ITEMS.size

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> DashboardFragment()
            1 -> LearnFragment()
            2 -> LanvaRoFragment()
            else -> OnBoardingFragment()
        }
    }

    companion object {
        const val WHATS_NEW_BUILD = 184
        val TAB_ITEMS = listOf(R.id.home, R.id.learn, R.id.community, R.id.market)
    }
}
