/*
 * Shows the user's CometChat conversations as a scrolling Compose list. ChatListContent keeps the
 * list and its loading flags in remembered state. On each ON_RESUME and each swipe-to-refresh it
 * builds a fresh ConversationsRequest, stores it in conversationsRequest and replaces the list
 * with the first page. When the last row is shown, it asks that same stored request for the next
 * page and appends the result. A message listener moves the conversation of each incoming text or
 * media message to the top, ConversationItem draws one row and opens NewChatActivity on tap, and
 * LoadingPlaceholder with ShimmerBox draws an animated skeleton while the first fetch is pending.
 */
package com.torvavik.screens.chat

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import coil.compose.AsyncImage
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.ConversationsRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.helpers.CometChatHelper
import com.cometchat.pro.models.Action
import com.cometchat.pro.models.Conversation
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.Group
import com.cometchat.pro.models.MediaMessage
import com.cometchat.pro.models.TextMessage
import com.cometchat.pro.models.User
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.home.ui.HomeActivity
import com.torvavik.ui.uiutils.OnLifecycleEvent
import app.chat.ui.BaseAllChatsActivity
import app.home.ui.AppColorSchemes.DarkColorScheme
import app.home.ui.AppColorSchemes.LightColorScheme
import app.design.fonts.AccentColor
import app.design.fonts.sansFamily
import app.util3.AppUtils
import util.shimmerColors

/**
 * Uses sharedPref and analytics from BaseAllChatsActivity. isDarkMode and fromNotification are
 * read in onCreate before setContent, so the composables see their values from the first frame.
 */
class AllChatsActivity : BaseAllChatsActivity() {

    /**
     * Overwritten in onCreate from the "ISDARK" preference before any content is composed, so this
     * default never reaches the theme.
     */
    private var isDarkMode: Boolean = true
    /**
     * Passed to setLimit on every request built here, so each fetchNext call returns at most 50
     * conversations.
     */
    val pageLimit = 50
    /**
     * Holds the most recently built request, and scroll loads call fetchNext on it. A resume or
     * refresh that replaces it makes later scroll loads continue from the new request's first
     * page.
     */
    var conversationsRequest: ConversationsRequest? = null
    /**
     * Parsed on first access from the "USER" preference JSON. A missing or blank value gives null,
     * and a parse failure is printed, reported through AppUtils.reportException and also gives
     * null.
     */
    private val currentUser by lazy {
        sharedPref.preferences.getString("USER", null)?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }
    }
    /**
     * Taken from the "isFromNotif" extra; it decides which branch onBackPressed takes.
     */
    private var fromNotification = false

    /**
     * When the screen came from a notification, this starts HomeActivity with "firstLogin" set to
     * true and then finishes. Otherwise it only finishes. Neither branch calls
     * super.onBackPressed.
     */
    override fun onBackPressed() {
        if (this.fromNotification) {
            startActivity(Intent(this@AllChatsActivity, HomeActivity::class.java).apply {
                putExtra("firstLogin", true)
            })
            finish()
        } else
            finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isDarkMode = sharedPref.getBoolean("ISDARK")

        // A null intent and a missing extra both leave the flag false.
        fromNotification = intent?.getBooleanExtra("isFromNotif", false) ?: false

        setContent {
            ChatListContent()
        }
    }

    /**
     * Draws one row: avatar, name, one-line preview and an unread badge. Tapping the row logs
     * analytics for groups and then starts NewChatActivity.
     */
    @Composable
    fun ConversationItem(
        index: Int,
        it: Conversation
    ) {
        // Anything that is not a Group is cast to User, so exactly one of mUser and mGroup is
        // non-null after this branch.
        val conversationWith = it.conversationWith

        val mUser: User?
        val mGroup: Group?
        if (conversationWith is Group) {
            mGroup = conversationWith
            mUser = null
        } else {
            mUser = conversationWith as User
            mGroup = null
        }

        // The last message is tried against three types with safe casts. All three stay null when
        // there is no last message or when it is another type, such as a custom message.
        val mLastMessage = it.lastMessage
        val tempTextMessage: TextMessage?
        tempTextMessage = mLastMessage as? TextMessage
        val tempMediaMessage: MediaMessage?
        tempMediaMessage = mLastMessage as? MediaMessage
        val tempAction: Action?
        tempAction = mLastMessage as? Action

        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp, bottom = 10.dp)
                    .clickable {
                        // Analytics is logged only for group rows, and always before the chat
                        // screen starts.
                        if (mGroup != null) {
                            analytics.logEvent(
                                eventName = "Group_Clicked",
                                screenName = "chats",
                                groupType = mGroup.groupType,
                                groupName = mGroup.name,
                                groupMembersCount = mGroup.membersCount.toString()
                            )
                        }
                        // A group row is opened by guid, with hasJoined forced to true and the
                        // group's scope. A user row passes uid, both block flags, and its name and
                        // avatar under the groupName and groupIcon keys.
                        val intent = Intent(this@AllChatsActivity, NewChatActivity::class.java)
                        if (mGroup != null) {
                            intent.putExtra("guId", mGroup.guid)
                            intent.putExtra("hasJoined", true)
                            intent.putExtra("groupScope", mGroup.scope)
                        } else {
                            intent.putExtra("uId", mUser?.uid)
                            intent.putExtra("groupName", mUser?.name)
                            intent.putExtra("groupIcon", mUser?.avatar)
                            intent.putExtra("isBlocked", mUser?.isBlockedByMe)
                            intent.putExtra("hasBlocked", mUser?.isHasBlockedMe)
                        }
                        startActivity(intent)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null or empty icon or avatar falls back to AppUtils.randomAvatarRes(), which
                // is called again each time the row recomposes.
                val mAvatar = if (mGroup != null) {
                    mGroup.icon?.ifEmpty { AppUtils.randomAvatarRes() } ?: AppUtils.randomAvatarRes()
                } else {
                    mUser?.avatar?.ifEmpty { AppUtils.randomAvatarRes() } ?: AppUtils.randomAvatarRes()
                }

                AsyncImage(
                    model = mAvatar,
                    contentDescription = "",
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )

                Column(modifier = Modifier.padding(start = 10.dp, end = 10.dp)) {
                    // mUser is non-null only for user rows, so each branch applies its own
                    // fallback name when the model's name is null.
                    val conversationName: String =
                        if (mUser != null) {
                            mUser.name ?: "Splooter"
                        } else mGroup?.name ?: "Torvavik Group"

                    Text(
                        text = conversationName,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = sansFamily
                    )

                    // Text messages show their text, media messages their attachment file name,
                    // and actions their message. Any other case, including a null file name or a
                    // null action message, shows the fixed greeting.
                    val messageText: String =
                        when {
                            tempTextMessage != null -> {
                                tempTextMessage.text.toString()
                            }

                            tempMediaMessage != null -> {
                                tempMediaMessage.attachment?.fileName ?: "Hello Splooter"
                            }

                            tempAction != null -> {
                                tempAction.message ?: "Hello Splooter"
                            }

                            else -> {
                                "Hello Splooter"
                            }
                        }
                    Text(
                        text = messageText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 13.sp,
                        fontFamily = sansFamily,
                        maxLines = 1
                    )
                }

                // The weighted spacer takes the leftover width and pushes the badge to the row's
                // end.
                Spacer(modifier = Modifier.weight(1f))

                // For example, 3 unread messages show "3" in a 20dp accent circle followed by a
                // 15dp gap. With a count of 0, neither the badge nor that gap is emitted.
                if (it.unreadMessageCount > 0) {
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(
                                color = AccentColor,
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "${it.unreadMessageCount}",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = sansFamily
                        )
                    }
                    Spacer(modifier = Modifier.width(15.dp))
                }
            }

            // divider below each conversation
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(MaterialTheme.colorScheme.outlineVariant)
            )
        }
    }

    /**
     * All list state is held in remember, so it survives recomposition but not recreation of the
     * activity. After recreation, the resume fetch fills the list again.
     */
    @Composable
    fun ChatListContent() {
        var conversations = remember { mutableStateListOf<Conversation>() }
        // These two counters gate scroll loading. Starting from 0 and 1, reaching the last row
        // sets currentPage to 1 and fetches. If that page is non-empty, nextPage becomes 2 and the
        // next load is allowed. An empty page or an error leaves both at 1, so no further scroll
        // loads start.
        val currentPage = remember { mutableStateOf(0) }
        val nextPage = remember { mutableStateOf(1) }
        // Starts true so the shimmer shows until the first fetch ends, whether it succeeds or
        // fails.
        val isLoading = remember { mutableStateOf(true) }
        val isRefreshing = remember { mutableStateOf(false) }

        // Runs on every resume, including the first one after onCreate. A new request replaces
        // conversationsRequest, while currentPage and nextPage keep their values.
        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    val request = ConversationsRequest.ConversationsRequestBuilder().setLimit(pageLimit).build()
                    conversationsRequest = request
                    request?.fetchNext(object : CometChat.CallbackListener<List<Conversation>>() {
                        override fun onSuccess(list: List<Conversation>?) {
                            // Clearing first makes the first page replace the list instead of
                            // extending it. A null result leaves the list empty.
                            conversations.clear()
                            list?.let { conversations.addAll(it) }
                            isLoading.value = false
                        }

                        override fun onError(e: CometChatException?) {
                            // On failure the list keeps its previous contents, and the list view,
                            // possibly empty, replaces the shimmer.
                            isLoading.value = false
                        }
                    })
                }

                else -> {}
            }
        }

        // The listener object is created in the composable body, so each run of ChatListContent
        // builds a new one that captures the same remembered list.
        val listener = object : CometChat.MessageListener() {
            override fun onTextMessageReceived(textMessage: TextMessage) {
                // Turns the incoming message into a Conversation. If that conversationId is
                // already listed, the old unread count plus one becomes the new count; for
                // example, 2 becomes 3. The old entry is then removed and the new one is inserted
                // at index 0, which keeps one entry per id with the newest on top.
                val conversation =
                    CometChatHelper.getConversationFromMessage(textMessage)

                //check if there is a existing conversation with the same unique id
                conversations.forEach {
                    if (conversation.conversationId == it.conversationId)
                        conversation.unreadMessageCount = it.unreadMessageCount + 1
                    //time to increment the count
                }

                conversations.removeIf { item -> item.conversationId == conversation.conversationId }

                conversations.add(0, conversation)
            }

            // Media messages move their conversation to the top the same way. The unread count is
            // whatever getConversationFromMessage set, without adding to the listed entry's count.
            override fun onMediaMessageReceived(mediaMessage: MediaMessage) {
                val conversation =
                    CometChatHelper.getConversationFromMessage(mediaMessage)

                conversations.removeIf { item -> item.conversationId == conversation.conversationId }

                conversations.add(0, conversation)
            }

            // Custom messages leave the list unchanged.
            override fun onCustomMessageReceived(customMessage: CustomMessage) {

            }

        }

        // Registered under a fixed id each time this composable runs.
        CometChat.addMessageListener("UNIQUE_LISTENER_ID", listener)

        // The color scheme is picked from the isDarkMode value that onCreate read.
        MaterialTheme(colorScheme = if (isDarkMode) DarkColorScheme else LightColorScheme) {
            val refreshing = remember { mutableStateOf(false) }
            val swipeRefreshState = rememberSwipeRefreshState(refreshing.value)
            // The refresh path matches the resume path: a new stored request, and its first page
            // replaces the list. Both callbacks clear isRefreshing and isLoading.
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = {
                    isRefreshing.value = true
                    val request = ConversationsRequest.ConversationsRequestBuilder().setLimit(pageLimit).build()
                    conversationsRequest = request
                    request?.fetchNext(object : CometChat.CallbackListener<List<Conversation>>() {
                        override fun onSuccess(list: List<Conversation>?) {
                            conversations.clear()
                            list?.let { conversations.addAll(it) }
                            isRefreshing.value = false
                            isLoading.value = false
                        }

                        override fun onError(e: CometChatException?) {
                            isRefreshing.value = false
                            isLoading.value = false
                        }
                    })
                }
            ) {
                // The shimmer stands in for the whole list, including the two fixed items, until
                // the first fetch finishes.
                if (isLoading.value) {
                    LoadingPlaceholder()
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // The two fixed items sit above the conversations. itemsIndexed counts
                        // only conversations, so the lastIndex check below ignores these two
                        // items.
                        item { GroupsIntroItem(this@AllChatsActivity).invoke(this) }
                        item { BlockedUsersItem(this@AllChatsActivity).invoke(this) }
                        itemsIndexed(conversations) { index, conversation ->
                            ConversationItem(index, conversation)
                            // load the next page once the last loaded conversation is shown
                            if (index == conversations.lastIndex && currentPage.value < nextPage.value) {
                                // currentPage is advanced before the fetch starts. While the
                                // result is pending, currentPage equals nextPage, so recomposing
                                // the last row cannot start a second load.
                                currentPage.value = nextPage.value
                                // Continues from the stored request, so the result is the page
                                // after the one it last returned. The new rows are appended after
                                // the existing ones.
                                conversationsRequest?.fetchNext(object : CometChat.CallbackListener<List<Conversation>>() {
                                    override fun onSuccess(list: List<Conversation>?) {
                                        // A null or empty page leaves nextPage equal to
                                        // currentPage, which stops all further scroll loads. The
                                        // empty onError has the same effect.
                                        if (!list.isNullOrEmpty()) {
                                            conversations.addAll(list)
                                            nextPage.value = currentPage.value + 1
                                        }
                                    }

                                    override fun onError(e: CometChatException?) {
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An infinite transition animates a float from 0 to 1000 over 1200 ms and then reverses. The
     * gradient starts at (10,10) and ends at (value,value), so its end point sweeps along the
     * diagonal. Because translateAnim.value is read here, this function recomposes on every
     * animation frame.
     */
    @Composable
    fun LoadingPlaceholder() {
        val transition = rememberInfiniteTransition()
        val translateAnim = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1200, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse
            )
        )
        val brush = Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(10f, 10f),
            end = Offset(translateAnim.value, translateAnim.value)
        )
        ShimmerBox(brush)
    }

    @Composable
    fun ShimmerBox(brush: Brush) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(top = 20.dp)
        ) {
            Row(modifier = Modifier.padding(10.dp)) {
                Spacer(
                    modifier = Modifier
                        .size(50.dp)
                        .background(brush)
                )
                Column(modifier = Modifier.padding(start = 12.dp)) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(20.dp)
                            .padding(top = 10.dp)
                            .background(brush)
                    )
                    Spacer(
                        modifier = Modifier
                            .width(100.dp)
                            .height(25.dp)
                            .padding(top = 10.dp)
                            .background(brush)
                    )
                }
            }
        }
    }
}
