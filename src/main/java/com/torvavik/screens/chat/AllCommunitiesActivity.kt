/*
 * Lists every community group, joined or not, in a paged RecyclerView, and decides where back
 * navigation goes from a flag in the launching intent. onCreate reads the isFromNotif flag that
 * onBackPressed later checks. Each onResume builds a fresh request, fetches a page through
 * JoinCommunityListCallback and hands the same request object to a new GroupsScrollListener. It
 * also attaches a new adapter.
 */
package com.torvavik.screens.chat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.chat.ui.BaseAllCommunitiesActivity
import app.chat.ui.GroupListAdapter
import app.chat.ui.GroupsScrollListener
import app.chat.ui.JoinCommunityListCallback
import com.bumptech.glide.RequestManager
import com.cometchat.pro.core.GroupsRequest
import com.cometchat.pro.models.Group
import com.torvavik.databinding.ActivityAllCommunitiesBinding
import javax.inject.Inject
import app.util4.showToast

class AllCommunitiesActivity : BaseAllCommunitiesActivity<ActivityAllCommunitiesBinding>() {

    private var fromNotif = false
    @Inject lateinit var glide: RequestManager

    override fun getBindingInflater(): (LayoutInflater) -> ActivityAllCommunitiesBinding =
        ActivityAllCommunitiesBinding::inflate

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When opened from a notification, back opens AllChatsActivity with the flag still set
        // before finishing; otherwise the activity only closes.
        if (fromNotif) {
            val intent = Intent(this, AllChatsActivity::class.java)
            intent.putExtra("isFromNotif", fromNotif)
            startActivity(intent)
            finish()
        } else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null intent or an absent extra both leave the flag false.
        fromNotif = intent?.getBooleanExtra("isFromNotif", false) ?: false
        // The on-screen arrow reuses onBackPressed, so it follows the same notification routing as
        // the system back action.
        binding.backArrow.setOnClickListener { onBackPressed() }
    }

    val groups = ArrayList<Group>()
    lateinit var joinCommunityAdapter: GroupListAdapter
    /**
     * Page size for every fetch, so each request asks for at most 50 groups.
     */
    private val pageLimit = 50;
    private var scrollListener: GroupsScrollListener? = null

    override fun onResume() {
        super.onResume()

        // Init GroupRequest
        val groupsRequest = GroupsRequest.GroupsRequestBuilder()
            .setLimit(pageLimit)
            .joinedOnly(false)
            .build()

        // Fetch Groups
        groupsRequest.fetchNext(JoinCommunityListCallback(this))

        // Scroll
        scrollListener?.let { binding.allGroupsRv.removeOnScrollListener(it) }
        // onResume runs on every return to the screen, so the previous listener is removed first
        // and only one listener stays attached, tied to the newest request. scrollListener keeps
        // the reference for the next removal.
        val listener = GroupsScrollListener(this, groupsRequest)
        binding.allGroupsRv.addOnScrollListener(listener)
        scrollListener = listener
        // A new adapter replaces the previous one on each resume.
        joinCommunityAdapter = GroupListAdapter(this, glide)
        binding.allGroupsRv.adapter = joinCommunityAdapter
        showToast("Fetching groups...")
    }
}
