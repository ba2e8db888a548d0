/*
 * Runs one CometChat conversation, either with a single user or in a group. Which one is fixed in
 * onCreate from the intent extras and read everywhere through receiverType and receiverId.
 * Messages are kept newest first in messageList and reach ChatMessageAdapter as fresh copies
 * through its differ. The first page is fetched with a MessagesRequest and handed to
 * NewChatLoadListener. Later messages come from the message listener, or from the success
 * callbacks of sendText and sendMediaMessage. Pin ids live in one list shared with the adapter and
 * refilled by loadPins. The message listener added in onCreate is removed in onDestroy under the
 * same id.
 */
package com.torvavik.screens.chat

import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.askdialog.CreatePoll
import app.binding.ActivityMainChatBinding
import app.chat.ui.BaseNewChatActivity
import app.chat.ui.ChatMessageAdapter
import app.chat.ui.NewChatLoadListener
import app.chat.ui.ReplyToMessageListener
import app.chat.ui.createPollsCometChat
import app.lanvaro.CommentMenuListener
import app.util3.AppUtils
import app.util3.launchOnMain
import app.util4.hide
import app.util4.show
import com.bumptech.glide.RequestManager
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.MessagesRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.Group
import com.cometchat.pro.models.MediaMessage
import com.cometchat.pro.models.TextMessage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.chat.viewmodels.ChatViewModel
import com.torvavik.screens.lanvaro.model.PollModel
import networking.NetworkResponse
import org.json.JSONObject
import java.io.File
import java.net.URLConnection

/**
 * A CometChat conversation, one-to-one (extra "uId") or in a group ("guId"): the messages with
 * their reactions and pins, sending text with an optional quoted reply (swipe a message right) and
 * media from the picker, opening a group's pins and details, joining a group one has not joined,
 * and blocking or unblocking the other user. New messages arrive through a message listener.
 */
class NewChatActivity : BaseNewChatActivity() {

    lateinit var binding: ActivityMainChatBinding
    lateinit var glide: RequestManager
    /**
     * Built in onCreate; onDestroy checks isInitialized before releasing its player.
     */
    lateinit var chatAdapter: ChatMessageAdapter

    /** The loaded messages, newest first. */
    val messageList = ArrayList<BaseMessage>()
    /**
     * Set once from the intent extras in onCreate. A non-empty groupId makes every send, fetch and
     * pin call go to the group instead of the user.
     */
    var receiverUid = ""
    var groupId = ""
    /**
     * True only for a group opened with hasJoined false; cleared once joinGroup succeeds.
     */
    var showJoinGroup = false
    /**
     * The message quoted by the next send; cleared by the close button or after a successful send.
     */
    var replyMessage: BaseMessage? = null
    var audioRecorder: MediaRecorder? = null
    var audioFile = File("")
    var uploadedFileUrl = ""
    val uploadQueue = ArrayList<File>()
    /**
     * Built by hand over this activity's store, factory and extras. The adapter and sendPoll both
     * reach the same ChatViewModel through value.
     */
    val chatViewModelLazy = ViewModelLazy(
        ChatViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras }
    )
    /**
     * Owned here but passed into the adapter by reference, so loadPins must refill this instance
     * rather than replace it.
     */
    private val pinnedMessageIds = ArrayList<Int>()

    /**
     * Example: guId "g7" gives the group type and "g7"; uId "u1" with no guId gives the user type
     * and "u1".
     */
    private val receiverType get() = if (groupId.isEmpty()) CometChat.RECEIVER_TYPE_USER else CometChat.RECEIVER_TYPE_GROUP
    private val receiverId get() = groupId.ifEmpty { receiverUid }

    /**
     * Read once, on first use in onCreate, from the "USER" preference. A missing or blank value,
     * or JSON that fails to parse (reported first), yields a default NewUserModel, so the adapter
     * always gets a user.
     */
    private val currentUser: NewUserModel by lazy {
        sharedPref.preferences.getString("USER", null)?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
            } catch (e: Exception) {
                AppUtils.reportException(e)
                null
            }
        } ?: NewUserModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        receiverUid = intent.getStringExtra("uId") ?: ""
        groupId = intent.getStringExtra("guId") ?: ""
        showJoinGroup = groupId.isNotEmpty() && !intent.getBooleanExtra("hasJoined", false)
        binding.groupTxt.text = intent.getStringExtra("groupName") ?: ""
        glide.load(intent.getStringExtra("groupIcon")).placeholder(AppUtils.randomAvatarRes()).into(binding.groupIcon)

        chatAdapter = ChatMessageAdapter(
            context = this,
            voiceRecord = "",
            analytics = analytics,
            viewModel = chatViewModelLazy.value,
            currentUser = currentUser,
            firestore = db,
            uid = currentUser.id,
            glide = glide,
            isPinnedMessagesScreen = false,
            objectids = arrayListOf(),
            pinnedMessageIds = pinnedMessageIds,
            updatePins = { loadPins() },
            launchPollsSheet = { poll -> launchOnMain { ShowPollsSheetJob(poll, this@NewChatActivity).show() } },
            intent.getStringExtra("groupScope") ?: ""
        )
        // reverseLayout draws position 0 at the bottom, so the newest-first list reads oldest to
        // newest downwards and scrolling to 0 shows the latest message.
        binding.chatsRv.layoutManager = LinearLayoutManager(this).apply { reverseLayout = true }
        // Only right swipes are handled; dragging is disabled because onMove returns false.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                // Rebinding the swiped row brings it back into place, since the swipe only picks
                // the message and never removes it.
                chatAdapter.notifyItemChanged(position)
                ReplyToMessageListener(this@NewChatActivity).onIndexChanged(position)
            }
        }).attachToRecyclerView(binding.chatsRv)

        binding.backArrow.setOnClickListener { finish() }
        binding.sendBtn.setOnClickListener { sendText() }
        binding.uploadOptions.setOnClickListener { view ->
            PopupMenu(this, view).apply {
                menu.add(0, 1, 0, "Photo or video").setOnMenuItemClickListener { launchImagePicker(903, false); true }
                menu.add(0, 2, 1, "Poll").setOnMenuItemClickListener { showPollSheet(); true }
            }.show()
        }
        binding.collapseQuotedView.setOnClickListener {
            replyMessage = null
            binding.replyCl.hide()
        }
        binding.pinnedMessagesCl.setOnClickListener {
            // The pins screen gets the same receiverType and receiverId that loadPins queries.
            startActivity(Intent(this, PinnedMessagesActivity::class.java)
                .putExtra("receiverType", receiverType).putExtra("receiverId", receiverId))
        }
        binding.openDetailsCl.setOnClickListener {
            // One-to-one chats have no details screen, so the tap does nothing there.
            if (groupId.isNotEmpty()) startActivity(Intent(this, NewGroupDetails::class.java).putExtra("groupId", groupId))
        }
        binding.userOptions.setOnClickListener { view ->
            if (groupId.isEmpty()) PopupMenu(this, view).apply {
                menu.add("Block").setOnMenuItemClickListener(CommentMenuListener(this@NewChatActivity, 1))
            }.show()
        }
        binding.joinGroupBtn.setOnClickListener { joinGroup() }
        binding.unblockUserBtn.setOnClickListener {
            // On success the unblock bar gives way to the input again, without rereading the block
            // state from the server.
            CometChat.unblockUsers(arrayListOf(receiverUid), object : CometChat.CallbackListener<HashMap<String, String>>() {
                override fun onSuccess(result: HashMap<String, String>?) {
                    binding.unblockUserCl.hide()
                    binding.sendMsgCl.show()
                }

                override fun onError(e: CometChatException?) = showMessage(e?.message ?: "")
            })
        }
        // The intent's flags decide the bars. The pending join is applied last, so for a group not
        // yet joined the join bar shows and the input stays hidden.
        if (intent.getBooleanExtra("isBlocked", false)) showBlocked()
        else if (intent.getBooleanExtra("hasBlocked", false)) binding.sendMsgCl.hide()
        if (showJoinGroup) {
            binding.joinGroupCl.show()
            binding.sendMsgCl.hide()
        }

        // Every incoming text, media or custom message goes through receive, which drops those of
        // other conversations.
        CometChat.addMessageListener(LISTENER_ID, object : CometChat.MessageListener() {
            override fun onTextMessageReceived(message: TextMessage) = receive(message)
            override fun onMediaMessageReceived(message: MediaMessage) = receive(message)
            override fun onCustomMessageReceived(message: CustomMessage) = receive(message)
        })
        loadMessages()
        loadPins()
    }

    private fun loadMessages() {
        // Each call builds a new request, so it fetches the latest 30 messages again rather than
        // an older page; the results go to NewChatLoadListener.
        val builder = MessagesRequest.MessagesRequestBuilder().setLimit(30)
        if (groupId.isEmpty()) builder.setUID(receiverUid) else builder.setGUID(groupId)
        builder.build().fetchPrevious(NewChatLoadListener(this))
    }

    private fun loadPins() {
        // The pin-message extension's fetch call for this user or group.
        CometChat.callExtension("pin-message", "GET", "/v1/fetch?receiverType=$receiverType&receiver=$receiverId", null,
            object : CometChat.CallbackListener<JSONObject>() {
                override fun onSuccess(result: JSONObject?) {
                    val pins = result?.optJSONObject("data")?.optJSONArray("pinnedMessages")
                    // Cleared and refilled in place because the adapter holds this same list. A
                    // reply without the array empties it, hides the bar and sets the header to "0
                    // pinned".
                    pinnedMessageIds.clear()
                    // pins!! cannot fail here: the loop runs only when pins has at least one
                    // entry.
                    for (i in 0 until (pins?.length() ?: 0)) pinnedMessageIds.add(pins!!.getJSONObject(i).getInt("id"))
                    // Example: three ids make the bar visible with "3 pinned".
                    binding.pinnedMessagesCl.visibility = if (pinnedMessageIds.isEmpty()) View.GONE else View.VISIBLE
                    binding.pinMessagesHead.text = "${pinnedMessageIds.size} pinned"
                    // Full rebind so every row can redraw its pin state.
                    chatAdapter.notifyDataSetChanged()
                }

                // Errors are ignored, leaving the previous pins on screen.
                override fun onError(e: CometChatException?) {}
            })
    }

    /** Shows a message of this conversation that another member sent. */
    private fun receive(message: BaseMessage) {
        // One-to-one accepts a user message whose sender or receiver is the other user; a group
        // accepts any message addressed to its id. The user's own texts and media are then
        // dropped, because sendText and sendMediaMessage already add them on success and they
        // would otherwise show twice.
        val ours = if (groupId.isEmpty()) message.receiverType == CometChat.RECEIVER_TYPE_USER && receiverUid in listOf(message.sender?.uid, message.receiverUid)
        else message.receiverUid == groupId
        // A poll is sent by the backend, so the user's own poll arrives here too.
        if (ours && (message is CustomMessage || message.sender?.uid != currentUser.id)) add(message)
    }

    private fun add(message: BaseMessage) {
        // Index 0 is the newest, matching the reversed layout.
        messageList.add(0, message)
        // A new copy each time: the differ ignores a list that is the same instance it already
        // holds, so submitting messageList itself would show nothing new.
        chatAdapter.differ.submitList(ArrayList(messageList))
        binding.chatsRv.scrollToPosition(0)
    }

    private fun sendText() {
        // Trimmed, so whitespace-only input counts as empty and gets the hint toast.
        val text = binding.enterChatTxtEt.text.toString().trim()
        if (text.isEmpty()) {
            showMessage("Type a message to send")
            return
        }
        val message = TextMessage(receiverId, text, receiverType)
        // The quoted text is taken from the quote view on screen, not from the message. mediaURL
        // stays empty unless the quoted message is media.
        replyMessage?.let { quoted ->
            message.metadata = JSONObject().put("reply", JSONObject()
                .put("senderId", quoted.sender?.uid).put("senderName", quoted.sender?.name)
                .put("text", binding.txtQuotedMsg.text.toString()).put("type", quoted.type)
                .put("mediaURL", (quoted as? MediaMessage)?.attachment?.fileUrl ?: ""))
        }
        // Input and quote are cleared only on success, so a failed send keeps the typed text for
        // another try.
        CometChat.sendMessage(message, object : CometChat.CallbackListener<TextMessage>() {
            override fun onSuccess(result: TextMessage) {
                binding.enterChatTxtEt.setText("")
                replyMessage = null
                binding.replyCl.hide()
                add(result)
            }

            override fun onError(e: CometChatException?) = showMessage(e?.message ?: "Could not send the message")
        })
    }

    /** The poll sheet: a question and its options, sent to this conversation through the backend. */
    private fun showPollSheet() {
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(ComposeView(this).apply {
            // Both callbacks dismiss the sheet; only the second sends the poll.
            setContent { CreatePoll({ sheet.dismiss() }, { poll -> sheet.dismiss(); sendPoll(poll) }) }
        })
        // Opened fully expanded so the whole form shows at once.
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheet.show()
    }

    private fun sendPoll(poll: PollModel) {
        // Gson body with the conversation and the question; each option becomes one string in the
        // options array.
        val body = JsonObject().apply {
            addProperty("receiverId", receiverId)
            addProperty("receiverType", receiverType)
            addProperty("question", poll.ques)
            add("options", JsonArray().apply { poll.options.forEach { add(it) } })
        }
        // Nothing is added locally: the poll comes back through the message listener as a custom
        // message. Only a failure is reported.
        launchOnMain {
            val result = createPollsCometChat(chatViewModelLazy.value.cometChatRepository, body)
            if (result.type != NetworkResponse.ResponseType.SUCCESS) showMessage(result.message ?: "Could not create the poll")
        }
    }

    private fun joinGroup() {
        // Joins as a public group with no password. On success the bars swap and the messages are
        // fetched again.
        CometChat.joinGroup(groupId, "public", "", object : CometChat.CallbackListener<Group>() {
            override fun onSuccess(result: Group?) {
                showJoinGroup = false
                binding.joinGroupCl.hide()
                binding.sendMsgCl.show()
                loadMessages()
            }

            override fun onError(e: CometChatException?) = showMessage(e?.message ?: "Could not join the group")
        })
    }

    private fun showBlocked() {
        // Uses the header name set from the groupName extra.
        binding.unblockUserTxt.text = "You've blocked ${binding.groupTxt.text}, unblock the user to send messages"
        binding.unblockUserCl.show()
        binding.sendMsgCl.hide()
    }

    /**
     * A picked photo or video is sent as it is; the type comes from the file name.
     */
    override fun onUriClicked(uri: Uri, requestCode: Int) {
        // A uri without a path is ignored.
        val file = File(uri.path ?: return)
        // Example: "clip.mp4" guesses video/mp4 and is sent as "video"; any other or unknown type
        // is sent as "image".
        val mime = URLConnection.guessContentTypeFromName(file.name) ?: ""
        sendMediaMessage(this, file, if (mime.startsWith("video")) "video" else "image")
    }

    fun showKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.enterChatTxtEt, InputMethodManager.SHOW_IMPLICIT)
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // Removed by the same id it was added with, so the listener stops calling into this
        // activity.
        CometChat.removeMessageListener(LISTENER_ID)
        // The guard covers an onCreate that ended before the adapter was built.
        if (::chatAdapter.isInitialized) chatAdapter.releasePlayer()
        super.onDestroy()
    }

    /**
     * Result of blocking the other user from the options menu: the input gives way to the unblock
     * bar.
     */
    class BlockUsersCallback(private val activity: NewChatActivity) : CometChat.CallbackListener<HashMap<String, String>>() {
        override fun onSuccess(result: HashMap<String, String>?) {
            Toast.makeText(activity, "User blocked", Toast.LENGTH_SHORT).show()
            activity.showBlocked()
        }

        override fun onError(e: CometChatException?) = activity.showMessage(e?.message ?: "Could not block the user")
    }

    companion object {
        /**
         * The one key used both to add and to remove the message listener.
         */
        private const val LISTENER_ID = "NewChatActivity"

        /**
         * Sends [file] as a media message of [type] ("image", "video", "audio" or "file") to the
         * activity's conversation.
         */
        @JvmStatic
        fun sendMediaMessage(activity: NewChatActivity, file: File, type: String) {
            // The activity's receiverId and receiverType pick user or group. On success the sent
            // message joins the list the same way a sent text does.
            val message = MediaMessage(activity.receiverId, file, type, activity.receiverType)
            CometChat.sendMediaMessage(message, object : CometChat.CallbackListener<MediaMessage>() {
                override fun onSuccess(result: MediaMessage) = activity.add(result)
                override fun onError(e: CometChatException?) = activity.showMessage(e?.message ?: "Could not send the file")
            })
        }
    }
}
