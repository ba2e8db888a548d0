package com.torvavik.screens.chat

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.sploot.R
import androidx.lifecycle.ViewModelLazy
import app.binding.ChatListFragmentBinding
import com.bumptech.glide.RequestManager
import com.google.firebase.firestore.Filter
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.chat.viewmodels.ChatViewModel
import java.util.ArrayList
import com.google.gson.reflect.TypeToken
import app.chat.ui.BaseRequestedChatsActivity
import app.chat.ui.ChatListAdapter
import app.chat.ui.RequestedChatsListener
import app.util3.AppUtils
import app.util3.launchOnIo

class RequestedChatsActivity : BaseRequestedChatsActivity() {

    lateinit var binding: ChatListFragmentBinding
    lateinit var glide: RequestManager
    lateinit var chatAdapter: ChatListAdapter
    /**
     * Parsed once per activity from the "USER" preference. It stays null when that value is
     * missing, blank or unparsable, and the adapter and the chat query below both require it to be
     * non-null.
     */
    val currentUser: NewUserModel? by lazy {
        val json = sharedPref.preferences.getString("USER", null)
        var user: NewUserModel? = null
        if (!json.isNullOrBlank()) {
            try {
                user = Gson().fromJson(JsonParser.parseString(json), NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        user
    }

    val chatViewModelLazy = ViewModelLazy(
        ChatViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
    val chatItems = ArrayList<BaseChatModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateChatList()
        setContentView(binding.rootLayout)

        binding.swipeRefresh.setOnRefreshListener {
            loadRequestedChats()
        }


        // Delegates to the back arrow, so this button also just finishes the activity.
        binding.titleText.setOnClickListener {
            binding.actionButton.performClick()
        }

        binding.actionButton.setOnClickListener {
            finish()
        }

    }


    override fun onResume() {
        super.onResume()
        // Emptied before every reload on resume, so items from an earlier load are not kept.
        chatItems.clear()
        loadRequestedChats()
    }

    /**
     * The screen's views, built in code: a header with the back button and title over a
     * refreshable list, with an empty-state message in its place when there are no requests.
     */
    private fun inflateChatList(): ChatListFragmentBinding {
        val dp = resources.displayMetrics.density
        val root = ConstraintLayout(this)
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(column, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
        val header = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding((8 * dp).toInt(), (8 * dp).toInt(), (8 * dp).toInt(), (8 * dp).toInt())
        }
        val back = ImageButton(this).apply {
            setImageResource(R.drawable.ic_back_arrow)
            setBackgroundColor(Color.TRANSPARENT)
            contentDescription = "Back"
        }
        val title = TextView(this).apply {
            text = "Message requests"
            textSize = 18f
            setPadding((8 * dp).toInt(), 0, 0, 0)
        }
        header.addView(back)
        header.addView(title)
        column.addView(header, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val refresh = SwipeRefreshLayout(this)
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@RequestedChatsActivity) }
        refresh.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        column.addView(refresh, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        val empty = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            visibility = View.GONE
            addView(TextView(this@RequestedChatsActivity).apply { text = "No message requests" })
        }
        column.addView(empty, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        return ChatListFragmentBinding(root, back, title, list, empty, refresh)
    }

    fun loadRequestedChats() {
        showLoader()
        // The pull-to-refresh spinner stops at once, and showLoader covers the wait instead.
        binding.swipeRefresh.isRefreshing = false
        val moderationJson = sharedPref.getString("moderation")

        // Moderation list stored as JSON; empty when missing or unparsable
        val moderatedUserDoc: List<String> = if (moderationJson != null) {
            try {
                val listType = object : TypeToken<List<String>>() {}.type
                // A null result from the converter also falls back to the empty list below.
                Gson().fromJson<List<String>>(moderationJson, listType)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            } ?: ArrayList()
        } else {
            ArrayList()
        }
        // Rebuilt on every load so it receives the moderation list read just above.
        chatAdapter = ChatListAdapter(
            glide = glide,
            userId = currentUser!!.id,
            db = db,
            onclick = { groupId, groupName, groupType, groupIcon, userId, notificationCount ->
                analytics.logEvent(
                    "Group_Clicked",
                    fromScreen = "chat tab",
                    groupName = groupName,
                    otherAttributes = notificationCount.toString()
                )
                startActivity(Intent(this, MainChatActivity::class.java).apply {
                    putExtra("groupId", groupId)
                    putExtra("groupName", groupName)
                    putExtra("groupType", groupType)
                    putExtra("groupIcon", groupIcon)
                    putExtra("userId", userId)
                })
            },
            list = moderatedUserDoc, fetchName = { userId, user ->
                launchOnIo { RequestedChatsCoroutine(this@RequestedChatsActivity, userId, user as (String?, String?) -> Unit).show() }
            }
        )

        // Matches chats whose "members" array contains the current user, ordered by
        // lastMessageCreatedAt ascending. Results arrive through the listener.
        db.collection("chats")
            .where(Filter.arrayContains("members", currentUser?.id!!))
            .orderBy("lastMessageCreatedAt")
            .addSnapshotListener(RequestedChatsListener(this))
    }


}
