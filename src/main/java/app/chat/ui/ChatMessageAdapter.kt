package app.chat.ui

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.cometchat.pro.models.Action
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.MediaMessage
import com.cometchat.pro.models.TextMessage
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.chat.FullImageActivity
import com.torvavik.screens.chat.ReplyModal
import com.torvavik.screens.chat.VideoViewFullScreen
import com.torvavik.screens.chat.viewmodels.ChatViewModel
import databinding.ChatBubbleItemReceivedBinding
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import networking.NetworkResponse
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Binds the CometChat messages of a conversation, or of its pins, to chat bubbles: the other
 * members' on the left with avatar and name, the current user's own on the right. Text, images,
 * videos, files, voice notes and polls each show in their part of the bubble, under the quoted
 * message of a reply. A long press opens the reaction picker and the message menu under the
 * bubble; reactions and pins show after the time.
 */
class ChatMessageAdapter(
    val context: Context,
    val voiceRecord: String,
    val analytics: AnalyticsTracker,
    val viewModel: ChatViewModel,
    val currentUser: NewUserModel,
    val firestore: FirebaseFirestore,
    val uid: String,
    val glide: RequestManager,
    val isPinnedMessagesScreen: Boolean,
    val objectids: ArrayList<String>,
    val pinnedMessageIds: ArrayList<Int>,
    val updatePins: (Boolean) -> Unit,
    val launchPollsSheet: (PollData) -> Unit,
    val groupScope: String,
) : RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder>() {

    val differ = AsyncListDiffer(this, MessageDiffCallback())

    /**
     * Opens the votes of a poll; the same callback the screen gave as launchPollsSheet.
     */
    val onPollVotesView: (PollData) -> Unit = launchPollsSheet

    val currentUserId: String get() = uid
    val isAdmin: Boolean get() = groupScope == "admin"
    val isModerator: Boolean get() = groupScope == "moderator"

    /**
     * Shared by all rows, so at most one voice note plays at a time.
     */
    var mediaPlayer: MediaPlayer? = null
    var countDownTimer: CountDownTimer? = null
    private val progressHandler = Handler(Looper.getMainLooper())

    inner class MessageViewHolder(val binding: ChatBubbleItemReceivedBinding) : RecyclerView.ViewHolder(binding.root) {
        /** Whether the reaction picker and menu show under this row's bubble. */
        val menuVisible: MutableState<Boolean> = mutableStateOf(false)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(ChatBubbleItemReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = differ.currentList[position]
        val b = holder.binding
        val mine = message.sender?.uid == uid
        b.senderLl.visibility = if (mine) View.GONE else View.VISIBLE
        b.receiverLl.visibility = if (mine) View.VISIBLE else View.GONE
        for (part in listOf(b.senderMessage, b.receiverMessage, b.senderImage, b.receiverImage, b.senderVideoImg,
            b.receiverVideoImg, b.senderVidoPlayIcon, b.receiverVidoPlayIcon, b.senderPlayBtn, b.receiverPlayBtn,
            b.senderPauseBtn, b.receiverPauseBtn, b.senderSeekBar, b.receiverSeekBar, b.senderAudioTimer,
            b.receiverAudioTimer, b.senderReplyingLl, b.receiverReplyingLl, b.verifiedTick)) part.visibility = View.GONE

        val text = if (mine) b.receiverMessage else b.senderMessage
        val image = if (mine) b.receiverImage else b.senderImage
        val mediaRef = Ref.ObjectRef<MediaMessage>()
        val textRef = Ref.ObjectRef<TextMessage>()
        when (message) {
            is TextMessage -> {
                textRef.element = message
                text.text = message.text
                text.visibility = View.VISIBLE
            }
            is MediaMessage -> {
                mediaRef.element = message
                bindMedia(holder, message, mine)
            }
            is CustomMessage -> {
                val poll = pollOf(message)
                text.text = "Poll: ${poll.question}"
                text.visibility = View.VISIBLE
                text.setOnClickListener { view -> showPollMenu(view, message, poll) }
            }
            is Action -> {
                text.text = message.message
                text.visibility = View.VISIBLE
            }
        }
        if (message !is CustomMessage && message !is MediaMessage) text.setOnClickListener(null)
        bindReply(holder, message, mine)

        if (!mine) {
            b.senderUserName.text = message.sender?.name
            glide.load(message.sender?.avatar).placeholder(AppUtils.randomAvatarRes()).into(b.senderDp)
            b.senderDp.setOnClickListener(OpenSenderProfileClick(b, message))
            if (message.sender?.role == "expert") b.verifiedTick.visibility = View.VISIBLE
        }
        val time = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(TimeUnit.SECONDS.toMillis(message.sentAt)))
        val pin = if (pinnedMessageIds.contains(message.id)) "  Pinned" else ""
        (if (mine) b.timeStamp else b.senderTimeStamp).text = time + reactionsOf(message) + pin

        holder.itemView.setOnLongClickListener {
            holder.menuVisible.value = true
            true
        }
        b.composeView.setContent {
            ComposeContentLambda(Ref.ObjectRef<MutableState<Boolean>>().apply { element = holder.menuVisible },
                this, message, holder, mediaRef, textRef)()
        }
    }

    private fun bindMedia(holder: MessageViewHolder, message: MediaMessage, mine: Boolean) {
        val b = holder.binding
        val url = message.attachment?.fileUrl ?: ""
        when (message.type) {
            "image" -> {
                val image = if (mine) b.receiverImage else b.senderImage
                image.visibility = View.VISIBLE
                glide.load(url).placeholder(R.drawable.image_loader).into(image)
                image.setOnClickListener {
                    context.startActivity(Intent(context, FullImageActivity::class.java).putExtra("imageUrl", url))
                }
            }
            "video" -> {
                val video = if (mine) b.receiverVideoImg else b.senderVideoImg
                video.visibility = View.VISIBLE
                (if (mine) b.receiverVidoPlayIcon else b.senderVidoPlayIcon).visibility = View.VISIBLE
                glide.load(url).placeholder(R.drawable.image_loader).into(video)
                video.setOnClickListener {
                    context.startActivity(Intent(context, VideoViewFullScreen::class.java).putExtra("videoUrl", url))
                }
            }
            "audio" -> if (mine) {
                b.receiverPlayBtn.visibility = View.VISIBLE
                b.receiverSeekBar.visibility = View.VISIBLE
                b.receiverAudioTimer.visibility = View.VISIBLE
                b.receiverPlayBtn.setOnClickListener {
                    playAudio(url, b.receiverPlayBtn, b.receiverPauseBtn, b.receiverSeekBar, b.receiverAudioTimer)
                    b.receiverPlayBtn.visibility = View.GONE
                    b.receiverPauseBtn.visibility = View.VISIBLE
                }
                b.receiverPauseBtn.setOnClickListener {
                    releasePlayer()
                    b.receiverPauseBtn.visibility = View.GONE
                    b.receiverPlayBtn.visibility = View.VISIBLE
                }
            } else {
                b.senderPlayBtn.visibility = View.VISIBLE
                b.senderSeekBar.visibility = View.VISIBLE
                b.senderAudioTimer.visibility = View.VISIBLE
                b.senderPlayBtn.setOnClickListener(AudioPlayClickListener(this, Ref.ObjectRef<MediaMessage?>().apply { element = message }, b))
                b.senderPauseBtn.setOnClickListener {
                    releasePlayer()
                    b.senderPauseBtn.visibility = View.GONE
                    b.senderPlayBtn.visibility = View.VISIBLE
                }
            }
            else -> {
                val text = if (mine) b.receiverMessage else b.senderMessage
                text.text = "File: ${message.attachment?.fileName ?: ""}"
                text.visibility = View.VISIBLE
                text.setOnClickListener { ShareAttachmentsAction(message, context)() }
            }
        }
    }

    /**
     * A reply carries the quoted message under "reply" in its metadata, with ReplyModal's fields.
     */
    private fun bindReply(holder: MessageViewHolder, message: BaseMessage, mine: Boolean) {
        val quoted = message.metadata?.optJSONObject("reply") ?: return
        val modal = Gson().fromJson(quoted.toString(), ReplyModal::class.java)
        val b = holder.binding
        (if (mine) b.receiverReplyingLl else b.senderReplyingLl).visibility = View.VISIBLE
        (if (mine) b.receiverReplyingOwner else b.senderReplyingOwner).text = modal.senderName
        (if (mine) b.receiverReplyingTxt else b.senderReplyingTxt).text = modal.text
        val image = if (mine) b.receiverReplyImage else b.senderReplyImage
        if (modal.type == "image" && modal.mediaURL.isNotEmpty()) {
            image.visibility = View.VISIBLE
            glide.load(modal.mediaURL).into(image)
            image.setOnClickListener(OpenFullImageClick(holder, modal))
        } else {
            image.visibility = View.GONE
        }
    }

    /**
     * A poll's menu: each option votes for it through the backend; "View votes" opens who voted.
     */
    private fun showPollMenu(view: View, message: CustomMessage, poll: PollData) {
        PopupMenu(context, view).apply {
            poll.options.forEachIndexed { i, option -> menu.add(0, i + 1, i, option.label).setOnMenuItemClickListener { vote(message, option); true } }
            menu.add(0, 0, poll.options.size, "View votes").setOnMenuItemClickListener { onPollVotesView(pollOf(message)); true }
        }.show()
    }

    private fun vote(message: CustomMessage, option: ChatPollOption) {
        viewModel.viewModelScope.launch {
            val body = JsonObject().apply { addProperty("optionId", option.id) }
            val result = viewModel.cometChatRepository.cometChatDataSource.votePollsCometChat(message.id, body)
            val ok = result.type == NetworkResponse.ResponseType.SUCCESS
            Toast.makeText(context, if (ok) "Voted for ${option.label}" else result.message ?: "Could not vote", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The poll a custom message carries: its question, options and the votes so far.
     */
    private fun pollOf(message: CustomMessage): PollData = try {
        Json { ignoreUnknownKeys = true }.decodeFromString(PollData.serializer(), message.customData?.toString() ?: "{}")
    } catch (e: Exception) {
        PollData()
    }

    /**
     * The reactions the extension keeps in the metadata, as "  ❤️2 👍1".
     */
    private fun reactionsOf(message: BaseMessage): String {
        val reactions = message.metadata?.optJSONObject("@injected")?.optJSONObject("extensions")
            ?.optJSONObject("reactions") ?: return ""
        return reactions.keys().asSequence().joinToString(" ", prefix = "  ") { "$it${reactions.getJSONObject(it).length()}" }
    }

    fun playAudio(url: String, playBtn: ImageButton, pauseBtn: ImageButton, seekBar: SeekBar, audioTimer: TextView) {
        releasePlayer()
        val player = MediaPlayer()
        mediaPlayer = player
        player.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
        player.setOnPreparedListener(AudioPreparedListener(player, this, seekBar, audioTimer))
        player.setOnCompletionListener(PlaybackCompletionListener(this, playBtn, pauseBtn))
        try {
            player.setDataSource(url)
            player.prepareAsync()
        } catch (e: Exception) {
            releasePlayer()
        }
    }

    fun releasePlayer() {
        countDownTimer?.cancel()
        progressHandler.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Moves the seek bar with the playing voice note, every 200 ms until playback stops.
     */
    fun startProgressTracking(seekBar: SeekBar, timer: TextView) {
        val player = mediaPlayer ?: return
        seekBar.progress = try { player.currentPosition } catch (e: IllegalStateException) { return }
        progressHandler.postDelayed(SeekBarTimerRunnable(this, seekBar, timer), 200)
    }

    /**
     * Counts the rest of a voice note down in the timer as m:ss.
     */
    class CountdownTimer(private val timer: TextView, duration: Long) : CountDownTimer(duration, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
            timer.text = String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60)
        }

        override fun onFinish() {
            timer.text = "0:00"
        }
    }

    @Composable
    fun ClickableText(text: String, action: () -> Unit) {
        Text(text = text, fontSize = 15.sp, modifier = Modifier.fillMaxWidth().clickable(onClick = action).padding(vertical = 10.dp))
    }

    /**
     * The reactions offered under a message; a pick hands {"msgId", "emoji"} to onLoaded.
     */
    @Composable
    fun ReactionPicker(message: BaseMessage, onLoaded: (JSONObject) -> Unit) {
        Row {
            for (emoji in listOf("❤️", "😂", "👍", "😮", "😢")) {
                Text(text = emoji, fontSize = 24.sp, modifier = Modifier.padding(8.dp).clickable {
                    onLoaded(JSONObject().put("msgId", message.id).put("emoji", emoji))
                })
            }
        }
    }

    /**
     * The reaction picker over the message's menu.
     */
    @Composable
    fun MessageReactions(
        message: BaseMessage,
        context: View,
        mediaMessage: MediaMessage?,
        text: String?,
        isAdminOrOwner: Boolean,
        isModeratorOrDeputyModerator: Boolean,
        currentUserId: String,
        onReaction: (JSONObject) -> Unit,
        onDismiss: () -> Unit,
    ) {
        Column {
            MessageContentComposable(this@ChatMessageAdapter, message) { reaction ->
                onReaction(reaction)
                onDismiss()
            }()
            MessageMenuContent(this@ChatMessageAdapter, message, currentUserId, isModeratorOrDeputyModerator,
                isAdminOrOwner, mediaMessage, context.context, onDismiss, text ?: "")()
            ClickableText("Close", onDismiss)
        }
    }
}
