/*
 * Binds a paginated, real-time chat message list to a RecyclerView and plays one voice message at
 * a time. Every row inflates one layout that holds two bubble halves. onBindViewHolder compares
 * the message's senderId with the adapter's id, fills the receiver-prefixed half when they match
 * and the sender-prefixed half otherwise, then hides the other half. Within a half, the reply
 * preview and the main content each branch on a type string (IMAGE, VIDEO, AUDIO, GIF or STICKER,
 * else text) and set every view's visibility, because holders are recycled. Audio state lives in
 * the shared mediaPlayer and countDownTimer fields, which playAudio, releaseMediaPlayer and
 * startSeekProgress read and replace.
 */
package com.torvavik.screens.chat

import app.chat.ui.OpenFullImageAction2
import app.chat.ui.SenderReplyClickListener as ReplyClickListener
import app.chat.ui.SenderAudioClickListener
import app.lanvaro.SwitchingClickListener
import app.feed2.VideoPlayClickListener
import app.feed2.ViewClickListener
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.core.content.ContextCompat
import chatactions.AudioClickListener
import app.chat.ui.AudioCompletionListener
import app.chat.ui.ChatMessageDiffCallback
import app.chat.ui.UsernameMessageMapper as ChatMessageMapper
import app.chat.ui.GifLoadCallback
import app.chat.ui.OpenFullImageAction2 as ImageClickLambda
import app.chat.ui.MediaErrorSuppressor
import app.chat.ui.MediaPlayerPreparedListener
import app.chat.ui.MessageLongClickListener
import app.chat.ui.OpenFullImageAction
import app.chat.ui.OpenFullImageLambda
import chatactions.ReceiverGifLoadCallback
import app.chat.ui.ReplyGifLoadCallback
import app.chat.ui.OpenFullImageLambda as ReplyImageClickLambda
import app.chat.ui.SenderAudioClickListener as SenderAudioPlayClickListener
import app.chat.ui.SenderAvatarClickListener
import app.chat.ui.ReceiverGifLoader as SenderGifLoadCallback
import app.chat.ui.UserMentionSpan as SenderMentionSpan
import app.chat.ui.SenderReplyClickListener
import app.chat.ui.SenderGifBinder as SenderReplyGifLoadCallback
import chatactions.SenderUserLookupHandler
import app.chat.ui.SenderVideoClickListener
import app.chat.ui.UserLookupHandler
import app.chat.ui.UserMentionSpan
import chatactions.UserNameBinder
import app.chat.ui.UsernameMessageMapper
import app.feed2.ViewClickListener2
import app.feed2.VideoPlayClickListener as SenderVideoPlayClickListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.bumptech.glide.request.RequestOptions
import databinding.ChatBubbleItemReceivedBinding
import dimens.DpConverter
import app.entity.UserEntity
import app.util4.hide
import app.util4.show
import app.media.MediaLoader
import java.util.Locale
import java.util.regex.Pattern
import com.torvavik.screens.chat.HasDataListener
import com.torvavik.screens.chat.HasNoDataListener
import com.torvavik.screens.chat.NewTextListener
import app.util3.AppUtils
import utils.debounceClick

/**
 * Passes the paging query, the real-time query, the lifecycle owner and ChatMessageMapper to the
 * base pagination adapter. id is compared with each message's senderId to pick a bubble half. list
 * holds the words masked in text captions. fetchName takes a user id and a callback, and hands the
 * looked-up UserEntity to that callback.
 */
class ChatAdapter(
    db: FirebaseFirestore,
    val id: String,
    val glide: RequestManager,
    val lifecycleOwner: LifecycleOwner?,
    pagingQuery: Query,
    realTimeQuery: Query,
    val newTxtListener: NewTextListener,
    val hasDataListener: HasDataListener,
    val hasNoDataListener: HasNoDataListener,
    val list: List<String>,
    val fetchName: (String, (UserEntity) -> Unit) -> Unit
) : FireStoreRealTimePaginationAdapter<UsernameMessage, RecyclerView.ViewHolder>(pagingQuery, realTimeQuery, lifecycleOwner, ChatMessageMapper) {
    /**
     * The one player shared by every row. playAudio releases the old one before storing a new one,
     * and releaseMediaPlayer sets it back to null, so this adapter holds at most one player at a
     * time.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Drives the remaining-time label. The seek listener in startSeekProgress cancels and replaces
     * it on each user seek, and releaseMediaPlayer cancels it only when it stops a playing player.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Message store behind the list. getItemCount and every bind read from it, and its ordering
     * comes from ChatMessageDiffCallback, which is given this adapter.
     */
    override val items: SortedList<UsernameMessage> = SortedList(UsernameMessage::class.java, ChatMessageDiffCallback(this))
    /**
     * The count comes from the sorted list, so it follows every insert into or removal from items.
     */
    override fun getItemCount(): Int {
        return items.size()
    }

    /**
     * Base adapter hook for the start of a load, forwarded to hasDataListener.
     */
    override fun onLoadStart() {
        hasDataListener.invoke()
    }

    /**
     * Base adapter hook for a finished load, forwarded to hasNoDataListener.
     */
    override fun onLoadComplete() {
        hasNoDataListener.invoke()
    }

    /**
     * Base adapter hook for a failed load, forwarded to newTxtListener.
     */
    override fun onLoadFailed() {
        newTxtListener.invoke()
    }

    /**
     * Streams the voice message at url. The row's play and pause buttons, seek bar and timer label
     * are handed to the prepared and completion listeners, so those listeners can update this
     * row's controls.
     */
    fun playAudio(
        url: String,
        playBtn: ImageButton,
        pauseBtn: ImageButton,
        seekBar: SeekBar,
        audioTimer: TextView
    ) {
        // Frees any earlier player first, so starting a second voice message stops the one already
        // playing and its countdown.
        releaseMediaPlayer()
        // This local player shadows the field until the field is assigned at the end of the
        // function.
        val mediaPlayer = MediaPlayer()

        // Inside apply, this is the MediaPlayer, so the prepared listener receives the player,
        // while this@ChatAdapter reaches the adapter.
        mediaPlayer.apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )

            // MediaPlayer's state order requires a data source before preparing. prepareAsync
            // returns immediately rather than blocking the main thread while the stream buffers.
            setDataSource(url)
            prepareAsync()
            setOnPreparedListener(MediaPlayerPreparedListener(this, this@ChatAdapter, seekBar, audioTimer))
            // Playback errors are routed to MediaErrorSuppressor.
            setOnErrorListener(MediaErrorSuppressor())
            // When playback ends, AudioCompletionListener receives the adapter and this row's play
            // and pause buttons.
            setOnCompletionListener(AudioCompletionListener(this@ChatAdapter, playBtn, pauseBtn))
        }
        // The player is stored only after it is configured. From here on, releaseMediaPlayer and
        // startSeekProgress act on this player.
        this@ChatAdapter.mediaPlayer = mediaPlayer
    }

    /**
     * Stops the player and cancels the countdown only if it is playing. The player is released
     * whenever it exists, and the field is cleared in every case, so a call with no player does
     * nothing harmful and leaves the field null.
     */
    fun releaseMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                countDownTimer?.cancel()
            }
            mediaPlayer!!.release()
        }
        // Clearing the field also ends the startSeekProgress loop, which reschedules itself only
        // while a player exists and is playing.
        mediaPlayer = null
    }

    /**
     * Runs once a second while audio plays. It copies the player's position to the seek bar and
     * installs a listener that seeks the player when the user drags the bar.
     */
    fun startSeekProgress(seekBar: SeekBar, audioTimer: TextView) {
        // Progress is the player's position in milliseconds, or 0 when there is no player.
        seekBar.progress = mediaPlayer?.currentPosition ?: 0
        // Reschedules itself on the seek bar's handler only while playing. Once playback pauses or
        // completes, or the player is released, the loop stops until something calls this again.
        if (mediaPlayer?.isPlaying == true) {
            seekBar.postDelayed({
                startSeekProgress(seekBar, audioTimer)
            }, 1000L)
        }
        // While playing, the listener is registered again on every tick. Each registration
        // replaces the previous listener on the same seek bar.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress set by the polling above also reaches this callback. Without the
                    // user check, every tick would seek the player to where it already is and
                    // restart the countdown.
                    if (fromUser) {
                        //update timer
                        mediaPlayer?.seekTo(progress)
                        countDownTimer?.cancel()
                        // The remaining time is the duration minus the new position. Example: a
                        // 90000 ms clip dragged to 30000 gives a 60000 ms countdown, first shown
                        // as 01:00. With no player the countdown starts at 0.
                        countDownTimer = SeekCountdownTimer(audioTimer, (mediaPlayer?.duration?.minus(progress) ?: 0).toLong())
                        countDownTimer?.start()
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {
                }

                override fun onStopTrackingTouch(p0: SeekBar?) {
                }
            })
        }
    }

    /**
     * Fills one row. It picks a bubble half by sender, then binds that half's reply preview, its
     * main content by type and its timestamp. Every view state is set explicitly because the
     * holder may still show a previous message.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only ever creates ChatViewHolder, so
        // this cast holds.
        val msHolder = holder as ChatViewHolder
        // Lets the base adapter do its own binding for this position before this method fills the
        // views.
        super.onBindViewHolder(msHolder, position)
        val binder = msHolder.binding
        val message = items.get(position)

        // Highlight color for tagged-user mentions. Both the color span and the mention span use
        // it.
        val msgColor = Color.parseColor("#0B6FF9")

        /** Long click on a message */
        msHolder.itemView.setOnLongClickListener(MessageLongClickListener(this, message))

        // A match with the adapter's id selects the receiver-prefixed half, with cream backgrounds
        // and the avatar hidden. Any other sender falls to the else branch, which uses the
        // sender-prefixed half with pink backgrounds and a clickable avatar.
        if (message.senderId == id) {
            val avatar = binder.senderDp
            avatar.visibility = View.GONE

            if (message.replyModal != null) {
                // A bubble with a reply preview gets a minimum width of 200 dp, converted to
                // pixels for this device's density.
                val maxWidth = DpConverter.dpToPx(
                    200f,
                    msHolder.itemView.context
                ).toInt()
                binder.receiverMessage.apply {
                    minWidth = maxWidth
                }
                val replyLayout = binder.receiverReplyingLl
                replyLayout.show()

                /** Get senderID from message, then get the senderNamne and set */
                val senderId = message.replyModal?.senderId ?: ""
                // The replied-to author is looked up by id, and the result goes to
                // SenderUserLookupHandler with this row's binding.
                fetchName.invoke(senderId, SenderUserLookupHandler(
                    binder
                ))
                // Taps on the reply owner go to ReplyClickListener. This half passes 1, and the
                // sender half passes 0 to its own reply listener.
                binder.receiverReplyingOwner.apply {
                    setOnClickListener(
                        ReplyClickListener(binder, message, 1)
                    )
                }
                val replyText = message.replyModal?.text

                val type = message.replyModal?.type
                val textView = binder.receiverReplyingTxt
                val imageView = binder.receiverReplyImage
                val videoView = binder.receiverReplyVideoImg
                val mediaIcon = binder.receiverReplyMediaIcon

                // The label defaults to the reply's text. The media cases overwrite it with a type
                // word, since for media replies that text is the URL that Glide loads.
                textView.setText(replyText)

                // Each case sets the visibility of the image, video, gif and icon views, so a
                // recycled row never keeps an earlier reply's media.
                when (type) {
                    "IMAGE" -> {
                        textView.setText("Image")
                        mediaIcon.apply {
                            setImageDrawable(
                                ContextCompat.getDrawable(msHolder.itemView.context, R.drawable.photo_icon)
                            )
                            setColorFilter(
                                ContextCompat.getColor(
                                    msHolder.itemView.context,
                                    R.color.black_color
                                ), PorterDuff.Mode.SRC_IN
                            )
                        }
                        // The reply's text is used as the image URL for the preview thumbnail.
                        glide.load(message.replyModal?.text)
                            .into(imageView)

                        binder.receiverImage.visibility = View.VISIBLE
                        // Tapping the preview image runs ReplyImageClickLambda for this holder and
                        // message through debounceClick.
                        imageView.debounceClick(ReplyImageClickLambda(msHolder, message))

                        imageView.visibility = View.VISIBLE
                        videoView.visibility = View.GONE
                        binder.receiverReplyGifView.visibility = View.GONE
                        mediaIcon.visibility = View.VISIBLE
                    }

                    "VIDEO" -> {
                        textView.setText("Video")
                        mediaIcon.apply {
                            setImageDrawable(
                                ContextCompat.getDrawable(msHolder.itemView.context, R.drawable.video_icon)
                            )
                            setColorFilter(
                                ContextCompat.getColor(
                                    msHolder.itemView.context,
                                    R.color.black_color
                                ), PorterDuff.Mode.SRC_IN
                            )
                        }
                        // The RequestManager is shared by all rows, so its default options are
                        // changed while holding its monitor. Every other video branch locks the
                        // same object.
                        synchronized(glide) {
                            glide.applyDefaultRequestOptions(RequestOptions())
                        }
                        // The reply's video URL is loaded into the preview ImageView. Nothing is
                        // played here.
                        glide.load(message.replyModal?.text)
                            .into(videoView)

                        // Taps on the video preview go to ViewClickListener with this holder, this
                        // message and 1.
                        videoView.setOnClickListener(
                            ViewClickListener(msHolder, message, 1)
                        )

                        imageView.visibility = View.GONE
                        videoView.visibility = View.VISIBLE
                        mediaIcon.visibility = View.VISIBLE
                        binder.receiverReplyGifView.visibility = View.GONE
                    }

                    "AUDIO" -> {
                        // Audio replies have no thumbnail. Only the mic icon and the label show,
                        // and every preview media view is hidden.
                        textView.setText("Audio")
                        mediaIcon.apply {
                            setImageDrawable(
                                ContextCompat.getDrawable(msHolder.itemView.context, R.drawable.mic_icon)
                            )
                            setColorFilter(
                                ContextCompat.getColor(
                                    msHolder.itemView.context,
                                    R.color.black_color
                                ), PorterDuff.Mode.SRC_IN
                            )
                        }
                        imageView.visibility = View.GONE
                        videoView.visibility = View.GONE
                        binder.receiverReplyGifView.visibility = View.GONE
                        mediaIcon.visibility = View.VISIBLE
                    }

                    "GIF", "STICKER" -> {
                        // Gif and sticker replies share one label and icon and are previewed in
                        // the dedicated reply gif view.
                        textView.setText("Gif")
                        mediaIcon.apply {
                            setImageDrawable(
                                ContextCompat.getDrawable(msHolder.itemView.context, R.drawable.gif_icon)
                            )
                            setColorFilter(
                                ContextCompat.getColor(
                                    msHolder.itemView.context,
                                    R.color.black_color
                                ), PorterDuff.Mode.SRC_IN
                            )
                        }
                        // The media id follows the "media" segment of the gif url
                        val parts = message.replyModal?.text?.split("/")
                        // Example: segments a, media, X, b give index 2 and the id X. The index is
                        // null only when the reply text is null, which skips the segment lookup.
                        val index = parts?.indexOf("media")?.plus(1)
                        val mediaId = if (index != null) parts?.get(index) ?: "" else ""
                        // The fetched gif is delivered to ReplyGifLoadCallback with this row's
                        // binding.
                        MediaLoader.fetchGifById(
                            mediaId,
                            ReplyGifLoadCallback(binder)
                        )

                        imageView.visibility = View.GONE
                        videoView.visibility = View.GONE
                        // Among the preview media views, only the gif view is shown.
                        binder.receiverReplyGifView.visibility = View.VISIBLE
                        mediaIcon.visibility = View.VISIBLE
                    }
                    else -> {
                        //Just a text reply msg
                        textView.setText(message.replyModal?.text)
                        // A text reply shows only the label and hides every media view and the
                        // icon.
                        textView.visibility = View.VISIBLE
                        imageView.visibility = View.GONE
                        videoView.visibility = View.GONE
                        binder.receiverReplyGifView.visibility = View.GONE
                        mediaIcon.visibility = View.GONE
                    }
                }
            } else {
                /** Reset to 0 */
                binder.receiverReplyingLl.hide()
                // With no reply, the minimum width returns to 0 px. This undoes the 200 dp that a
                // recycled row may still carry.
                binder.receiverMessage.minWidth = DpConverter.dpToPx(
                    0f,
                    msHolder.itemView.context
                ).toInt()
            }
            /** Set Caption */
            val type = message.type
            // These views belong to the main content of the receiver half. The cases below set
            // each one's visibility.
            val textView = binder.receivedTxt
            val imageView = binder.receiverImage
            val videoView = binder.receiverVideoImg
            val vidIcon = binder.receiverVidoPlayIcon
            val gifImage = binder.receiverGifView
            val poweredBy = binder.receiverPoweredByGif
            val playBtn = binder.receiverPlayBtn
            val pauseBtn = binder.receiverPauseBtn
            val seekBar = binder.receiverSeekBar
            val audioTimer = binder.receiverAudioTimer

            // Switch on the main content type. Each case shows its own views and hides the rest,
            // because one layout serves every type.
            when (type) {
                "STICKER", "GIF" -> {
                    // The media id follows the "media" segment of the gif url
                    val parts = message.text.split("/")
                    // Here the message text is the gif URL. Example: segments a, media, X, b give
                    // indexOf 1, so the id taken from index 2 is X.
                    MediaLoader.fetchGifById(
                        parts[parts.indexOf("media") + 1],
                        ReceiverGifLoadCallback(binder)
                    )
                    // With no reply preview, the bubble background is removed so the gif stands
                    // alone. With a reply, the current background stays.
                    if (message.replyModal == null) {
                        binder.receiverMessage.background = null
                    }
                    // The caption is cleared so a recycled row doesn't show old text beside the
                    // gif.
                    textView.text = ""
                    gifImage.visibility = View.VISIBLE
                    poweredBy.visibility = View.VISIBLE

                    /** Hide unnecessary */
                    vidIcon.visibility = View.GONE
                    videoView.visibility = View.GONE
                    playBtn.visibility = View.GONE
                    pauseBtn.visibility = View.GONE
                    seekBar.visibility = View.GONE
                    imageView.visibility = View.GONE
                    audioTimer.visibility = View.GONE
                }
                "AUDIO" -> {
                    // Audio rows show the play button, the seek bar and the timer label, and hide
                    // the media views.
                    playBtn.show()
                    seekBar.visibility = View.VISIBLE
                    audioTimer.visibility = View.VISIBLE
                    binder.receiverMessage.background = ContextCompat.getDrawable(
                        binder.root.context,
                        R.drawable.curved_edges_cream_chat_bg
                    )
                    // Play and pause both use AudioClickListener with this adapter, this message
                    // and this binding. Play passes 0 and pause passes 1.
                    playBtn.setOnClickListener(
                        AudioClickListener(this, message, binder, 0)
                    )
                    pauseBtn.setOnClickListener(
                        AudioClickListener(this, message, binder, 1)
                    )

                    textView.text = ""
                    vidIcon.visibility = View.GONE
                    videoView.visibility = View.GONE
                    gifImage.visibility = View.GONE
                    poweredBy.visibility = View.GONE
                    imageView.visibility = View.GONE
                }
                "IMAGE" -> {
                    // The message text is the image URL, loaded into the bubble's image view.
                    glide.load(message.text)
                        .into(imageView)
                    imageView.visibility = View.VISIBLE
                    // Tapping the image runs ImageClickLambda for this holder and message through
                    // debounceClick.
                    imageView.debounceClick(ImageClickLambda(msHolder, message))

                    binder.receiverMessage.background = ContextCompat.getDrawable(
                        binder.root.context,
                        R.drawable.curved_edges_cream_chat_bg
                    )

                    textView.text = ""
                    vidIcon.visibility = View.GONE
                    videoView.visibility = View.GONE
                    gifImage.visibility = View.GONE
                    poweredBy.visibility = View.GONE
                    playBtn.visibility = View.GONE
                    pauseBtn.visibility = View.GONE
                    seekBar.visibility = View.GONE
                    audioTimer.visibility = View.GONE
                }
                "VIDEO" -> {
                    // The video row shows a thumbnail with a play icon over it, and hides the
                    // audio, gif and image views below.
                    videoView.visibility = View.VISIBLE
                    vidIcon.visibility = View.VISIBLE
                    binder.receiverMessage.background = ContextCompat.getDrawable(binder.root.context,
                        R.drawable.curved_edges_cream_chat_bg)

                    // Locks the shared RequestManager in the same way as the reply video branches
                    // before it changes its defaults.
                    synchronized(glide) {
                        glide.applyDefaultRequestOptions(RequestOptions())
                    }
                    glide.load(message.text)
                        .into(videoView)

                    // The thumbnail and the play icon get separate listeners,
                    // SenderVideoClickListener and VideoPlayClickListener. Both receive this
                    // holder, this message and 1.
                    videoView.setOnClickListener(
                        SenderVideoClickListener(msHolder, message, 1)
                    )
                    vidIcon.setOnClickListener(
                        VideoPlayClickListener(msHolder, message, 1)
                    )

                    textView.text = ""
                    gifImage.visibility = View.GONE
                    poweredBy.visibility = View.GONE
                    imageView.visibility = View.GONE
                    playBtn.visibility = View.GONE
                    pauseBtn.visibility = View.GONE
                    seekBar.visibility = View.GONE
                    audioTimer.visibility = View.GONE
                }
                else -> {
                    // Any other type is treated as text. The caption is masked first, then tagged
                    // users are highlighted on the masked text.
                    var caption = message.text

                    /** Check if caption contains profane word, if found, replace it */
                    list.forEach { word ->
                        if (caption.contains(word, ignoreCase = true)) {
                            // Every case-insensitive occurrence becomes exactly four asterisks,
                            // whatever the word's length. Example: with bad in the list, Bad idea
                            // becomes **** idea.
                            caption = caption.replace(
                                word.lowercase(Locale.ROOT), "****",
                                ignoreCase = true
                            )
                        }
                    }

                    // The masked caption is shown on both paths. The tagged-user path builds its
                    // spans on the masked caption.
                    if (message.taggedUsers.isEmpty()) {
                        // With no tagged users, the masked caption is set as plain text.
                        textView.setText(caption)
                    } else {
                        // Each tagged user's name is searched as a whole word, and every
                        // occurrence gets both a color span and a mention span.
                        val users = message.taggedUsers?.map { it.name }
                        val spannableString = SpannableString(caption) // The masked text

                        users?.forEach { username ->
                            val pattern = Pattern.quote(username)
                            // quote makes regex symbols in a name match literally, and the
                            // boundaries keep Ann from matching inside Anna.
                            val fullPattern = "\\b$pattern\\b" // \b matches a word boundary
                            val regex = fullPattern.toRegex()

                            // The search runs over caption, the same string the SpannableString
                            // was built from, so match indices are valid span positions.
                            val matches = regex.findAll(caption)
                            matches.forEach { matchResult ->
                                val startIndex = matchResult.range.first
                                // range.last is inclusive, and adding 1 gives the exclusive end
                                // that setSpan takes. Example: in hi Ann the match 3..5 is spanned
                                // from 3 to 6.
                                val endIndexInclusive = matchResult.range.last + 1
                                // UserMentionSpan receives the holder, the message, the matched
                                // name and the mention color.
                                val clickableSpan = UserMentionSpan(
                                    msHolder, message, username, msgColor
                                )

                                // Set the span to change text color to blue and make it clickable
                                spannableString.setSpan(
                                    ForegroundColorSpan(msgColor),
                                    startIndex,
                                    endIndexInclusive,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // The mention span covers the same range as the color span, so the
                                // colored text is also the tappable text.
                                spannableString.setSpan(
                                    clickableSpan,
                                    startIndex,
                                    endIndexInclusive,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }

                        // Apply the spannable string to the TextView
                        textView.text = spannableString
                        textView.movementMethod = LinkMovementMethod.getInstance() // Necessary for clickable spans to work
                    }

                    // Text bubbles in this half always get the cream background, which replaces a
                    // background that a gif bind may have removed.
                    binder.receiverMessage.background = ContextCompat.getDrawable(
                        binder.root.context,
                        R.drawable.curved_edges_cream_chat_bg
                    )

                    /** Hide unnecessary */
                    vidIcon.visibility = View.GONE
                    videoView.visibility = View.GONE
                    gifImage.visibility = View.GONE
                    poweredBy.visibility = View.GONE
                    playBtn.visibility = View.GONE
                    pauseBtn.visibility = View.GONE
                    seekBar.visibility = View.GONE
                    imageView.visibility = View.GONE
                    audioTimer.visibility = View.GONE
                }
            }
            /** Bind timeStamp */
            val timeStamp = binder.timeStamp
            // The creation time is formatted by AppUtils.formatTime into the receiver timestamp.
            timeStamp.text = AppUtils.formatTime(message.createdAt)
            // Only the receiver half stays visible. The sender half is hidden so a recycled row
            // never shows both halves.
            binder.senderMessage.visibility = View.GONE
            val footer = binder.receiverMessage
            footer.visibility = View.VISIBLE
        } else {
            val avatar = binder.senderDp
            // For other senders, the avatar is shown, and the next step makes it clickable.
            avatar.visibility = View.VISIBLE

            /** Set On Click Ltstsner for avatar */
            avatar.setOnClickListener(SenderAvatarClickListener(binder, message, 0))

            // The reply preview here mirrors the receiver half, using the sender-prefixed views
            // and listeners.
            if (message.replyModal != null) {
                val replyLayout = binder.senderReplyingLl
                replyLayout.show()

                // A reply widens this half's bubble to a minimum of 200 dp, converted to pixels.
                val maxWidth = DpConverter.dpToPx(
                    200f,
                    msHolder.itemView.context
                ).toInt()

                binder.senderMessage.apply {
                    minWidth = maxWidth
                }

                /** Get senderID from message, then get the senderNamne and set */
                val senderId = message.replyModal?.senderId ?: ""
                // The replied-to author's name lookup goes to the same SenderUserLookupHandler as
                // in the receiver half.
                fetchName.invoke(senderId, SenderUserLookupHandler(binder))

                // Taps on the reply owner go to SenderReplyClickListener with 0, whereas the
                // receiver half passes 1.
                binder.senderReplyingOwner.setOnClickListener(
                    SenderReplyClickListener(binder, message, 0)
                )
                val replyText = message.replyModal?.text

                val type = message.replyModal?.type
                val textView = binder.senderReplyingTxt
                val imageView = binder.senderReplyImage
                val videoView = binder.senderReplyVideoImg
                val mediaIcon = binder.senderReplyMediaIcon

                // The label defaults to the reply text, and the media cases below overwrite it
                // with a type word.
                textView.setText(replyText)

                when (type) {
                    "IMAGE" -> {
                        textView.setText("Image")
                        mediaIcon.apply {
                            setImageDrawable(
                                ContextCompat.getDrawable(msHolder.itemView.context, R.drawable.photo_icon)
                            )
                            setColorFilter(
                                ContextCompat.getColor(
                                    msHolder.itemView.context,
                                    R.color.black_color
                                ), PorterDuff.Mode.SRC_IN
                            )
                        }
                        // The reply's text is loaded as the preview image URL.
                        glide.load(message.replyModal?.text)
                            .into(imageView)

                        binder.senderImage.visibility = View.VISIBLE
                        // Tapping the preview image runs OpenFullImageLambda for this holder and
                        // message through debounceClick.
                        imageView.debounceClick(OpenFullImageLambda(msHolder, message))

                        imageView.visibility = View.VISIBLE
                        videoView.visibility = View.GONE
                        binder.senderReplyGifView.visibility = View.GONE
                        mediaIcon.visibility = View.VISIBLE
                    }
                    "VIDEO" -> {
                        textView.setText("Video")
                        mediaIcon.apply {
                            setImageDrawable(
                                ContextCompat.getDrawable(msHolder.itemView.context, R.drawable.video_icon)
                            )
                            setColorFilter(
                                ContextCompat.getColor(
                                    msHolder.itemView.context,
                                    R.color.black_color
                                ), PorterDuff.Mode.SRC_IN
                            )
                        }
                        // Locks the shared RequestManager while changing its default options, as
                        // every video branch does.
                        synchronized(glide) {
                            glide.applyDefaultRequestOptions(RequestOptions())
                        }
                        glide.load(message.replyModal?.text)
                            .into(videoView)

                        // Taps on the video preview go to SenderVideoClickListener with 0.
                        videoView.setOnClickListener(
                            SenderVideoClickListener(msHolder, message, 0)
                        )

                        imageView.visibility = View.GONE
                        videoView.visibility = View.VISIBLE
                        mediaIcon.visibility = View.VISIBLE
                        binder.senderReplyGifView.visibility = View.GONE
                    }
                    "AUDIO" -> {
                        // Audio replies show only the mic icon and label, and hide every preview
                        // media view.
                        textView.setText("Audio")
                        mediaIcon.apply {
                            setImageDrawable(
                                ContextCompat.getDrawable(msHolder.itemView.context, R.drawable.mic_icon)
                            )
                            setColorFilter(
                                ContextCompat.getColor(
                                    msHolder.itemView.context,
                                    R.color.black_color
                                ), PorterDuff.Mode.SRC_IN
                            )
                        }
                        imageView.visibility = View.GONE
                        videoView.visibility = View.GONE
                        binder.senderReplyGifView.visibility = View.GONE
                        mediaIcon.visibility = View.VISIBLE
                    }
                    "GIF", "STICKER" -> {
                        textView.setText("Gif")
                        mediaIcon.apply {
                            setImageDrawable(
                                ContextCompat.getDrawable(msHolder.itemView.context, R.drawable.gif_icon)
                            )
                            setColorFilter(
                                ContextCompat.getColor(
                                    msHolder.itemView.context,
                                    R.color.black_color
                                ), PorterDuff.Mode.SRC_IN
                            )
                        }
                        // The media id follows the "media" segment of the gif url
                        val parts = message.replyModal?.text?.split("/")
                        // Example: segments a, media, X, b give index 2 and the id X. A null reply
                        // text leaves the index null.
                        val index = parts?.indexOf("media")?.plus(1)
                        val mediaId = if (index != null) parts?.get(index) ?: "" else ""
                        // The fetched gif is delivered to SenderReplyGifLoadCallback with this
                        // row's binding.
                        MediaLoader.fetchGifById(
                            mediaId,
                            SenderReplyGifLoadCallback(binder)
                        )

                        imageView.visibility = View.GONE
                        videoView.visibility = View.GONE
                        binder.senderReplyGifView.visibility = View.VISIBLE
                        // This half hides the media icon for gif replies, while the receiver half
                        // shows it.
                        mediaIcon.visibility = View.GONE
                    }
                    else -> {
                        //Just a text reply msg
                        textView.setText(message.replyModal?.text)
                        // A text reply shows only the label and hides all preview media.
                        textView.visibility = View.VISIBLE
                        imageView.visibility = View.GONE
                        videoView.visibility = View.GONE
                        binder.senderReplyGifView.visibility = View.GONE
                        mediaIcon.visibility = View.GONE
                    }
                }
            } else {
                // Without a reply, the preview is hidden and the minimum width returns to 0 px for
                // recycled rows.
                binder.senderReplyingLl.hide()
                /** Reset to 0 */
                binder.senderMessage.minWidth = DpConverter.dpToPx(
                    0f,
                    msHolder.itemView.context
                ).toInt()
            }

            /** Set Caption */
            val type = message.type
            // These views belong to the main content of the sender half. Each case below sets all
            // of them.
            val textView = binder.senderReceivedTxt
            val imageView = binder.senderImage
            val videoView = binder.senderVideoImg
            val vidIcon = binder.senderVidoPlayIcon
            val gifImage = binder.senderGifView
            val poweredBy = binder.senderPoweredByGif
            val playBtn = binder.senderPlayBtn
            val pauseBtn = binder.senderPauseBtn
            val seekBar = binder.senderSeekBar
            val audioTimer = binder.senderAudioTimer

            // Same type switch as the receiver half, with pink backgrounds and the sender-prefixed
            // listeners.
            when (type) {
                "STICKER", "GIF" -> {
                    // The media id follows the "media" segment of the gif url
                    val parts = message.text.split("/")
                    // The id comes from the segment after media in the gif URL, and the fetched
                    // gif goes to SenderGifLoadCallback with this binding.
                    MediaLoader.fetchGifById(
                        parts[parts.indexOf("media") + 1],
                        SenderGifLoadCallback(binder)
                    )
                    gifImage.visibility = View.VISIBLE
                    poweredBy.visibility = View.VISIBLE
                    // With no reply, the bubble background is removed so the gif stands alone.
                    if (message.replyModal == null) {
                        binder.senderMessage.background = null
                    }
                    textView.text = ""

                    /** Hide unnecessary */
                    videoView.visibility = View.GONE
                    vidIcon.visibility = View.GONE
                    playBtn.visibility = View.GONE
                    pauseBtn.visibility = View.GONE
                    seekBar.visibility = View.GONE
                    imageView.visibility = View.GONE
                    audioTimer.visibility = View.GONE
                }
                "AUDIO" -> {
                    // Audio rows show the play button, the seek bar and the timer label.
                    playBtn.visibility = View.VISIBLE
                    seekBar.visibility = View.VISIBLE
                    audioTimer.visibility = View.VISIBLE
                    binder.senderMessage.background = ContextCompat.getDrawable(
                        binder.root.context,
                        R.drawable.curved_edges_pink_chat_bg
                    )
                    // Play goes to SenderAudioPlayClickListener, while pause uses
                    // AudioClickListener with 2.
                    playBtn.setOnClickListener(
                        SenderAudioPlayClickListener(this, message, binder)
                    )
                    pauseBtn.setOnClickListener(
                        AudioClickListener(this, message, binder, 2)
                    )

                    textView.text = ""
                    poweredBy.visibility = View.GONE
                    gifImage.visibility = View.GONE
                    videoView.visibility = View.GONE
                    vidIcon.visibility = View.GONE
                    imageView.visibility = View.GONE
                }
                "IMAGE" -> {
                    // The message text is loaded as the image URL.
                    glide.load(message.text)
                        .into(imageView)

                    // Tapping the image runs OpenFullImageAction for this holder and message
                    // through debounceClick.
                    imageView.debounceClick(OpenFullImageAction(msHolder, message))
                    imageView.visibility = View.VISIBLE
                    binder.senderMessage.background = ContextCompat.getDrawable(
                        binder.root.context,
                        R.drawable.curved_edges_pink_chat_bg
                    )

                    textView.text = ""
                    poweredBy.visibility = View.GONE
                    gifImage.visibility = View.GONE
                    videoView.visibility = View.GONE
                    vidIcon.visibility = View.GONE
                    playBtn.visibility = View.GONE
                    pauseBtn.visibility = View.GONE
                    seekBar.visibility = View.GONE
                    audioTimer.visibility = View.GONE
                }
                "VIDEO" -> {
                    videoView.visibility = View.VISIBLE
                    vidIcon.visibility = View.VISIBLE
                    // The video row shows its thumbnail and play icon on a pink background.
                    binder.senderMessage.background = ContextCompat.getDrawable(
                        binder.root.context,
                        R.drawable.curved_edges_pink_chat_bg
                    )

                    // Locks the shared RequestManager before changing its defaults, as the other
                    // video branches do.
                    synchronized(glide) {
                        glide.applyDefaultRequestOptions(RequestOptions())
                    }
                    glide.load(message.text)
                        .into(videoView)

                    // The thumbnail and the play icon each get a listener with this holder, this
                    // message and 1.
                    videoView.setOnClickListener(
                        SenderVideoClickListener(msHolder, message, 1)
                    )
                    vidIcon.setOnClickListener(
                        SenderVideoPlayClickListener(msHolder, message, 1)
                    )

                    textView.text = ""
                    poweredBy.visibility = View.GONE
                    gifImage.visibility = View.GONE
                    imageView.visibility = View.GONE
                    playBtn.visibility = View.GONE
                    pauseBtn.visibility = View.GONE
                    seekBar.visibility = View.GONE
                    audioTimer.visibility = View.GONE
                }
                else -> {
                    // The text path masks the caption and then adds mention spans, the same way as
                    // the receiver half.
                    var caption = message.text

                    /** Check if caption contains profane word, if found, replace it */
                    list.forEach { word ->
                        if (caption.contains(word, ignoreCase = true)) {
                            // Each listed word, matched in any case, is replaced by four
                            // asterisks. Example: Bad idea becomes **** idea.
                            caption = caption.replace(
                                word.lowercase(Locale.ROOT), "****",
                                ignoreCase = true
                            )
                        }
                    }

                    // With no tagged users, the masked caption is set as plain text.
                    if (message.taggedUsers.isEmpty()) {
                        textView.setText(caption)
                    } else {
                        val users = message.taggedUsers?.map { it.name }
                        val spannableString = SpannableString(caption) // The masked text

                        users?.forEach { username ->
                            val pattern = Pattern.quote(username)
                            // Quoting the name and adding word boundaries gives whole-name,
                            // literal matches only.
                            val fullPattern = "\\b$pattern\\b" // \b matches a word boundary
                            val regex = fullPattern.toRegex()

                            val matches = regex.findAll(caption)
                            matches.forEach { matchResult ->
                                val startIndex = matchResult.range.first
                                // The inclusive range end plus 1 gives the exclusive end that
                                // setSpan takes. Example: match 3..5 spans 3 to 6.
                                val endIndexInclusive = matchResult.range.last + 1
                                // SenderMentionSpan receives the holder, the message, the name and
                                // the mention color.
                                val clickableSpan = SenderMentionSpan(
                                    msHolder, message, username, msgColor
                                )

                                // Set the span to change text color to blue and make it clickable
                                spannableString.setSpan(
                                    ForegroundColorSpan(msgColor),
                                    startIndex,
                                    endIndexInclusive,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spannableString.setSpan(
                                    clickableSpan,
                                    startIndex,
                                    endIndexInclusive,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }

                        // Apply the spannable string to the TextView
                        textView.text = spannableString
                        textView.movementMethod = LinkMovementMethod.getInstance() // Necessary for clickable spans to work
                    }

                    // Text bubbles in this half always get the pink background, which replaces one
                    // that a gif bind may have removed.
                    binder.senderMessage.background = ContextCompat.getDrawable(
                        binder.root.context,
                        R.drawable.curved_edges_pink_chat_bg
                    )
                    /** Hide unnecessary */
                    imageView.visibility = View.GONE
                    videoView.visibility = View.GONE
                    vidIcon.visibility = View.GONE
                    poweredBy.visibility = View.GONE
                    gifImage.visibility = View.GONE
                    playBtn.visibility = View.GONE
                    pauseBtn.visibility = View.GONE
                    seekBar.visibility = View.GONE
                    audioTimer.visibility = View.GONE
                }
            }

            /** Bind timeStamp */
            binder.senderTimeStamp.text = AppUtils.formatTime(message.createdAt)
            // The sender's own name is looked up only in this half. The result goes to
            // UserNameBinder with this binding and this adapter.
            fetchName.invoke(message.senderId, UserNameBinder(binder, this))
            val footer = binder.senderMessage
            footer.visibility = View.VISIBLE

            // Hides the receiver half so that only the sender half shows in this row.
            binder.receiverMessage.visibility = View.GONE
        }

        /** Click on the sender's user name */
        binder.senderUserName.debounceClick(SenderAvatarClickListener(
            binder, message, 0
        )::onClick)
    }

    /**
     * Every row uses the same two-half layout whatever the viewType, and onBindViewHolder decides
     * which half is visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ChatBubbleItemReceivedBinding.inflate(layoutInflater, parent, false)
        return ChatViewHolder(binding)
    }

    /**
     * Keeps the generated binding so each bind reaches every view of both halves directly.
     */
    inner class ChatViewHolder(
        val binding: ChatBubbleItemReceivedBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
