package com.torvavik.screens.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityMainChatBinding
import app.chat.ui.BaseMainChatActivity
import app.chat.ui.BlockedBannerLambda
import app.chat.ui.ChatGroupSendAction
import app.chat.ui.FirstPageHandler
import app.chat.ui.FirstPageSuccessListener
import app.chat.ui.JoinChannelCallback
import app.chat.ui.MessageRequestVisibilityListener
import app.chat.ui.QuerySnapshotLambda
import app.chat.ui.ReplyPreviewClickListener
import app.chat.ui.UpdateChatInputVisibility
import app.chat.ui.UserLookupHandler
import app.chat.ui.quotedTextSuspend
import app.util3.AppUtils
import app.util3.launchOnIo
import app.util3.launchOnMain
import app.util4.hide
import app.util4.show
import com.bumptech.glide.RequestManager
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.gson.reflect.TypeToken
import app.entity.UserEntity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.chat.viewmodels.ChatViewModel

/**
 * A Firestore chat ("chats/{groupId}", extra "groupId"): a one-to-one chat ("SINGLE") with a
 * walker, a business or another pet parent, or a group ("MULTIPLE"). Messages live in its
 * "messages" collection, newest first. A pending request from another user shows Accept and
 * Decline before any reply; a chat the user blocked shows the unblock bar; a group the user is not
 * in shows Join. Swiping a message right quotes it in the reply.
 */
class MainChatActivity : BaseMainChatActivity() {

    lateinit var binding: ActivityMainChatBinding
    lateinit var glide: RequestManager
    lateinit var adapter: ChatAdapter

    val collectionName = "chats"
    val chatsCollection = "chats"
    val firestore: FirebaseFirestore get() = db
    val viewModel: ChatViewModel by lazy { chatViewModel }
    val chatViewModel: ChatViewModel by ViewModelLazy(
        ChatViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras }
    )

    var groupId = ""
    var otherUserName = ""
    var otherUserId = ""
    var entrySource = "chat"
    var chatModel: BaseChatModel? = null
    var replyMessage: UsernameMessage? = null
    var usernameMessage: UsernameMessage? = null
    val chatUsers: ArrayList<ChatUser>? = ArrayList()
    /** Whether the last voice note was cancelled by sliding left off the record button. */
    var isVoiceCancelled = false

    /** The query the chat's pages come from: its messages, newest first. */
    val currentItem: Query get() = adapter.paginator.query

    /** The message the next page starts after; while it is null, no next page is asked for. */
    var pendingItem: DocumentSnapshot?
        get() = adapter.paginator.currentDocument
        set(value) { adapter.paginator.currentDocument = value }

    val currentUser: NewUserModel? by lazy {
        sharedPref.preferences.getString("USER", null)?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
            } catch (e: Exception) {
                AppUtils.reportException(e)
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        groupId = intent.getStringExtra("groupId") ?: ""
        otherUserName = intent.getStringExtra("groupName") ?: ""
        otherUserId = intent.getStringExtra("userId") ?: ""
        entrySource = if (intent.getBooleanExtra("isFromNotif", false)) "notification" else "chat"
        binding.groupTxt.text = otherUserName
        glide.load(intent.getStringExtra("groupIcon")).placeholder(AppUtils.randomAvatarRes()).into(binding.groupIcon)

        val messages = chat().collection("messages").orderBy("createdAt", Query.Direction.DESCENDING)
        adapter = ChatAdapter(db, currentUser?.id ?: "", glide, this, messages, messages,
            newTxtListener = { binding.chatsRv.scrollToPosition(0) },
            hasDataListener = {
                binding.shimmerLayout.hide()
                binding.noResultsLl.hide()
            },
            hasNoDataListener = {
                binding.shimmerLayout.hide()
                binding.noResultsLl.show()
            },
            list = moderatedWords(),
            fetchName = { userId, onUser -> UserLookupHandler(this)(userId) { onUser(it as UserEntity) } })
        binding.chatsRv.layoutManager = LinearLayoutManager(this).apply { reverseLayout = true }
        binding.chatsRv.adapter = adapter
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                adapter.notifyItemChanged(position)
                ReplyPreviewClickListener(this@MainChatActivity).onIndexChanged(position)
            }
        }).attachToRecyclerView(binding.chatsRv)

        binding.backArrow.setOnClickListener { finish() }
        binding.sendBtn.setOnClickListener { sendText() }
        binding.collapseQuotedView.setOnClickListener {
            replyMessage = null
            binding.replyCl.hide()
        }
        binding.acceptRequest.setOnClickListener { answerRequest("ACCEPTED") }
        binding.declineRequest.setOnClickListener { answerRequest("DECLINED") }
        binding.unblockUserBtn.setOnClickListener {
            chat().update("block", mapOf("status" to "INACTIVE", "blockerId" to "", "blockeeId" to ""))
                .addOnSuccessListener(UpdateChatInputVisibility(this))
        }
        binding.joinGroupBtn.setOnClickListener {
            showLoader(message = "Joining")
            chat().update("members", FieldValue.arrayUnion(currentUser?.id ?: ""))
                .addOnSuccessListener(JoinChannelCallback(this, groupId))
        }
        chat().get().addOnSuccessListener { updateChatModel(it.toObject(BaseChatModel::class.java)) }
        for (member in intent.getStringArrayListExtra("members") ?: arrayListOf(otherUserId)) {
            if (member.isNotEmpty()) launchOnIo { ChatUserLoadJob(this@MainChatActivity, member).load() }
        }
    }

    /** Puts the list back as it opens: the shimmer shows until a page arrives. */
    fun resetState() {
        binding.noResultsLl.hide()
        binding.shimmerLayout.show()
    }

    /** Loads the first page of [item] as the list's start does; [reset] drops the rows shown first. */
    @Suppress("UNCHECKED_CAST")
    fun reload(item: Query, reset: Boolean) {
        if (reset) adapter.items.clear()
        item.limit(adapter.pageSize.toLong()).get(adapter.paginator.source).addOnSuccessListener(FirstPageSuccessListener(0,
            FirstPageHandler(adapter.paginator, QuerySnapshotLambda(adapter as FireStoreRealTimePaginationAdapter<Any?, RecyclerView.ViewHolder>))))
    }

    /** The words that chat text hides, as the app keeps them under "moderation"; none when unset. */
    private fun moderatedWords(): List<String> = try {
        Gson().fromJson<List<String>>(sharedPref.getString("moderation"), object : TypeToken<List<String>>() {}.type) ?: emptyList()
    } catch (e: Exception) {
        AppUtils.reportException(e)
        emptyList()
    }

    private fun chat() = firestore.collection(collectionName).document(groupId)

    /**
     * Shows what the chat document allows: answering a request that another user sent, the
     * unblock bar of a chat this user blocked, Join for a group they are not in, else the input.
     */
    fun updateChatModel(model: BaseChatModel?) {
        chatModel = model
        dismissLoadingDialog()
        val me = currentUser?.id ?: ""
        when {
            model == null -> binding.sendMsgCl.show()
            model.block.status == "ACTIVE" && model.block.blockerId == me -> {
                binding.sendMsgCl.hide()
                BlockedBannerLambda(this).invoke(null)
            }
            model.block.status == "ACTIVE" -> binding.sendMsgCl.hide()
            model.requestModel?.status == "PENDING" && model.requestModel.requesteeId == me -> {
                binding.sendMsgCl.hide()
                binding.requestFromName.text = "$otherUserName wants to chat with you"
                binding.messageRequestCl.show()
            }
            model.type == "MULTIPLE" && me !in model.members -> {
                binding.sendMsgCl.hide()
                binding.groupNameJoin.text = model.name
                binding.joinGroupCl.show()
            }
            else -> {
                binding.joinGroupCl.hide()
                binding.sendMsgCl.show()
            }
        }
    }

    /** Answers the request; who declines it leaves the chat, as leaving a group does, so it is no longer listed for them. */
    private fun answerRequest(status: String) {
        val request = chatModel?.requestModel ?: return
        chat().update("requestModel", mapOf("status" to status, "requesterId" to request.requesterId,
            "requesteeId" to request.requesteeId)).addOnSuccessListener {
            if (status == "ACCEPTED") MessageRequestVisibilityListener(this).invoke(null)
            else chat().update("members", FieldValue.arrayRemove(currentUser?.id ?: "")).addOnSuccessListener { finish() }
        }
    }

    /**
     * Stores the message in the chat and its summary on the chat document.
     */
    private fun sendText() {
        val text = binding.enterChatTxtEt.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(this, "Type a message to send", Toast.LENGTH_SHORT).show()
            return
        }
        val me = currentUser?.id ?: ""
        val now = System.currentTimeMillis()
        val quoted = replyMessage
        val message = UsernameMessage(text, me, now, "TEXT", ArrayList(),
            quoted?.let { ReplyModal(it.senderId, binding.txtQuotedOwner.text.toString(), "", it.text, it.type) })
        chat().collection("messages").document(now.toString()).set(message)
        chat().update(mapOf("lastMessageText" to text, "lastMessageCreatedAt" to now / 1000,
            "lastMessageSeenModel" to mapOf("senderUserId" to me, "lastMessageSeen" to false)))
        binding.enterChatTxtEt.setText("")
        replyMessage = null
        binding.replyCl.hide()
    }

    /**
     * Fills the quote bar's owner with the quoted message's sender.
     */
    fun quoteMsg() {
        usernameMessage = replyMessage
        launchOnMain { quotedTextSuspend(this@MainChatActivity) }
    }

    fun showReplyKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.enterChatTxtEt, InputMethodManager.SHOW_IMPLICIT)
    }
}
