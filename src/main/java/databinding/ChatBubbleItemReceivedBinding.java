/*
 * Binds one chat row by inflating chat_bubble_item_received and finding each child view by id
 * once, so adapters reach every part of both bubbles through final fields. getRoot returns the
 * ConstraintLayout that inflate settles on as the row. The sender and receiver field sets mirror
 * each other, except that the receiver side's time stamp and received text are the unprefixed
 * timeStamp and receivedTxt, and composeView has no counterpart.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.sploot.R;
import com.giphy.sdk.ui.views.GifView;

/**
 * View binding of layout/chat_bubble_item_received.xml, one row of a chat: the other member's bubble
 * (sender*, with avatar and name) and the current user's own bubble (receiver*), each with its text,
 * image, video, GIF, voice note and quoted reply; the adapters show the parts a message needs.
 */
public final class ChatBubbleItemReceivedBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * senderDp, senderUserName and verifiedTick belong only to the sender side, which is the only
     * side with an avatar and a name.
     */
    public final LinearLayout senderLl;
    public final ImageView senderDp;
    public final TextView senderUserName;
    public final ImageView verifiedTick;
    /**
     * The replying views describe the quoted message: its owner and text, a media icon, and an
     * image, video still or GIF preview of its media.
     */
    public final LinearLayout senderReplyingLl;
    public final TextView senderReplyingOwner;
    public final TextView senderReplyingTxt;
    public final ImageView senderReplyMediaIcon;
    public final ImageView senderReplyImage;
    public final ImageView senderReplyVideoImg;
    public final GifView senderReplyGifView;
    /**
     * The message body can be text, an image, a video still under its play icon, or a GIF with its
     * powered-by label, shown through the GifView type.
     */
    public final TextView senderMessage;
    public final ImageView senderImage;
    public final ImageView senderVideoImg;
    public final ImageView senderVidoPlayIcon;
    public final GifView senderGifView;
    public final TextView senderPoweredByGif;
    /**
     * Each side has its own voice-note controls: play and pause buttons, a SeekBar for the
     * position and a timer text, so the two bubbles never share playback views.
     */
    public final ImageButton senderPlayBtn;
    public final ImageButton senderPauseBtn;
    public final SeekBar senderSeekBar;
    public final TextView senderAudioTimer;
    public final TextView senderTimeStamp;
    public final TextView senderReceivedTxt;
    public final LinearLayout receiverLl;
    public final LinearLayout receiverReplyingLl;
    public final TextView receiverReplyingOwner;
    public final TextView receiverReplyingTxt;
    public final ImageView receiverReplyMediaIcon;
    public final ImageView receiverReplyImage;
    public final ImageView receiverReplyVideoImg;
    public final GifView receiverReplyGifView;
    public final TextView receiverMessage;
    public final ImageView receiverImage;
    public final ImageView receiverVideoImg;
    public final ImageView receiverVidoPlayIcon;
    public final GifView receiverGifView;
    public final TextView receiverPoweredByGif;
    public final ImageButton receiverPlayBtn;
    public final ImageButton receiverPauseBtn;
    public final SeekBar receiverSeekBar;
    public final TextView receiverAudioTimer;
    public final TextView timeStamp;
    public final TextView receivedTxt;
    /**
     * composeView lets Compose content be set inside this View-based row.
     */
    public final ComposeView composeView;

    /**
     * Each lookup searches the whole tree under root and stores what findViewById returns, so an
     * id absent from the layout leaves its field null; none of these fields carries a null
     * annotation.
     */
    private ChatBubbleItemReceivedBinding(ConstraintLayout root) {
        this.rootLayout = root;
        this.senderLl = root.findViewById(R.id.senderLl);
        this.senderDp = root.findViewById(R.id.senderDp);
        this.senderUserName = root.findViewById(R.id.senderUserName);
        this.verifiedTick = root.findViewById(R.id.verifiedTick);
        this.senderReplyingLl = root.findViewById(R.id.senderReplyingLl);
        this.senderReplyingOwner = root.findViewById(R.id.senderReplyingOwner);
        this.senderReplyingTxt = root.findViewById(R.id.senderReplyingTxt);
        this.senderReplyMediaIcon = root.findViewById(R.id.senderReplyMediaIcon);
        this.senderReplyImage = root.findViewById(R.id.senderReplyImage);
        this.senderReplyVideoImg = root.findViewById(R.id.senderReplyVideoImg);
        this.senderReplyGifView = root.findViewById(R.id.senderReplyGifView);
        this.senderMessage = root.findViewById(R.id.senderMessage);
        this.senderImage = root.findViewById(R.id.senderImage);
        this.senderVideoImg = root.findViewById(R.id.senderVideoImg);
        this.senderVidoPlayIcon = root.findViewById(R.id.senderVidoPlayIcon);
        this.senderGifView = root.findViewById(R.id.senderGifView);
        this.senderPoweredByGif = root.findViewById(R.id.senderPoweredByGif);
        this.senderPlayBtn = root.findViewById(R.id.senderPlayBtn);
        this.senderPauseBtn = root.findViewById(R.id.senderPauseBtn);
        this.senderSeekBar = root.findViewById(R.id.senderSeekBar);
        this.senderAudioTimer = root.findViewById(R.id.senderAudioTimer);
        this.senderTimeStamp = root.findViewById(R.id.senderTimeStamp);
        this.senderReceivedTxt = root.findViewById(R.id.senderReceivedTxt);
        this.receiverLl = root.findViewById(R.id.receiverLl);
        this.receiverReplyingLl = root.findViewById(R.id.receiverReplyingLl);
        this.receiverReplyingOwner = root.findViewById(R.id.receiverReplyingOwner);
        this.receiverReplyingTxt = root.findViewById(R.id.receiverReplyingTxt);
        this.receiverReplyMediaIcon = root.findViewById(R.id.receiverReplyMediaIcon);
        this.receiverReplyImage = root.findViewById(R.id.receiverReplyImage);
        this.receiverReplyVideoImg = root.findViewById(R.id.receiverReplyVideoImg);
        this.receiverReplyGifView = root.findViewById(R.id.receiverReplyGifView);
        this.receiverMessage = root.findViewById(R.id.receiverMessage);
        this.receiverImage = root.findViewById(R.id.receiverImage);
        this.receiverVideoImg = root.findViewById(R.id.receiverVideoImg);
        this.receiverVidoPlayIcon = root.findViewById(R.id.receiverVidoPlayIcon);
        this.receiverGifView = root.findViewById(R.id.receiverGifView);
        this.receiverPoweredByGif = root.findViewById(R.id.receiverPoweredByGif);
        this.receiverPlayBtn = root.findViewById(R.id.receiverPlayBtn);
        this.receiverPauseBtn = root.findViewById(R.id.receiverPauseBtn);
        this.receiverSeekBar = root.findViewById(R.id.receiverSeekBar);
        this.receiverAudioTimer = root.findViewById(R.id.receiverAudioTimer);
        this.timeStamp = root.findViewById(R.id.timeStamp);
        this.receivedTxt = root.findViewById(R.id.receivedTxt);
        this.composeView = root.findViewById(R.id.composeView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ChatBubbleItemReceivedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the parent only supplies LayoutParams for the
        // row's layout_ attributes and the row is returned unattached.
        View root = inflater.inflate(R.layout.chat_bubble_item_received, parent, attachToParent);
        // When attachToParent is true, inflate adds the row to parent and returns parent itself,
        // so the row is taken as the last child: a parent with 3 children grows to 4 and index 3
        // is the new row. Either way the root is cast to ConstraintLayout, which throws
        // ClassCastException if the layout's top element is not one.
        return new ChatBubbleItemReceivedBinding((ConstraintLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }
}
