/*
 * Groups the 42 typed views of one media message layout into final fields. They include text
 * views, image and avatar views, four Giphy GPHMediaView views, image buttons, two seek bars and
 * nested layouts. Nothing here inflates or searches a view tree, so each instance is built by
 * passing every view to the public constructor. getRoot exposes the outer ConstraintLayout for
 * adding to a parent. The binding holds references only; it sets no content, listeners or
 * visibility.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances cannot change after construction: every field is final and is set exactly once in the
 * constructor.
 */
public final class MediaMessageBinding implements ViewBinding {

    /**
     * This is what getRoot returns; contentLayout and footerLayout are separate ConstraintLayout
     * fields, not the root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as AppCompatTextView rather than TextView, so callers reach AppCompat text APIs
     * without a cast. userNameText and the three extraText fields share this type.
     */
    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final TextView timeText;

    /**
     * One of four GPHMediaView fields, with previewGifView, replyGifView and stickerView. Each is
     * a distinct view reference.
     */
    @NonNull
    public final GPHMediaView gifView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * playButton, closeButton, muteButton and fullscreenButton are all ImageButton fields, each
     * referring to its own view.
     */
    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final GPHMediaView previewGifView;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ShapeableImageView overlayImage;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final TextView commentCountText;

    /**
     * progressSeekBar and volumeSeekBar are separate SeekBar references, so progress set on one
     * does not affect the other.
     */
    @NonNull
    public final SeekBar progressSeekBar;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView saveIcon;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ShapeableImageView authorAvatar;

    @NonNull
    public final GPHMediaView replyGifView;

    @NonNull
    public final ShapeableImageView replyAvatar;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageButton muteButton;

    @NonNull
    public final ImageButton fullscreenButton;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final AppCompatTextView userNameText;

    @NonNull
    public final GPHMediaView stickerView;

    @NonNull
    public final ShapeableImageView stickerThumbnail;

    @NonNull
    public final ImageView stickerBadge;

    @NonNull
    public final ShapeableImageView stickerOverlay;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final TextView infoTitleText;

    @NonNull
    public final TextView infoSubtitleText;

    @NonNull
    public final SeekBar volumeSeekBar;

    @NonNull
    public final AppCompatTextView extraTextOne;

    @NonNull
    public final AppCompatTextView extraTextTwo;

    @NonNull
    public final ImageView extraIconOne;

    @NonNull
    public final ImageView extraIconTwo;

    @NonNull
    public final AppCompatTextView extraTextThree;

    /**
     * The only AppCompatImageView field; the other plain image fields are ImageView or
     * ShapeableImageView.
     */
    @NonNull
    public final AppCompatImageView extraBadgeView;

    public MediaMessageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView captionText,
            @NonNull TextView timeText,
            @NonNull GPHMediaView gifView,
            @NonNull ShapeableImageView avatarImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageButton playButton,
            @NonNull ImageButton closeButton,
            @NonNull TextView titleText,
            @NonNull GPHMediaView previewGifView,
            @NonNull ShapeableImageView thumbnailImage,
            @NonNull ImageView badgeImage,
            @NonNull ShapeableImageView overlayImage,
            @NonNull LinearLayout actionContainer,
            @NonNull TextView likeCountText,
            @NonNull TextView commentCountText,
            @NonNull SeekBar progressSeekBar,
            @NonNull ImageView shareIcon,
            @NonNull ImageView saveIcon,
            @NonNull TextView dateText,
            @NonNull ShapeableImageView authorAvatar,
            @NonNull GPHMediaView replyGifView,
            @NonNull ShapeableImageView replyAvatar,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ImageButton muteButton,
            @NonNull ImageButton fullscreenButton,
            @NonNull TextView durationText,
            @NonNull AppCompatTextView userNameText,
            @NonNull GPHMediaView stickerView,
            @NonNull ShapeableImageView stickerThumbnail,
            @NonNull ImageView stickerBadge,
            @NonNull ShapeableImageView stickerOverlay,
            @NonNull LinearLayout infoContainer,
            @NonNull TextView infoTitleText,
            @NonNull TextView infoSubtitleText,
            @NonNull SeekBar volumeSeekBar,
            @NonNull AppCompatTextView extraTextOne,
            @NonNull AppCompatTextView extraTextTwo,
            @NonNull ImageView extraIconOne,
            @NonNull ImageView extraIconTwo,
            @NonNull AppCompatTextView extraTextThree,
            @NonNull AppCompatImageView extraBadgeView) {
        // Each line copies one argument straight into its field, with no lookup, cast or null
        // check.
        this.rootLayout = rootLayout;
        this.captionText = captionText;
        this.timeText = timeText;
        this.gifView = gifView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.playButton = playButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.previewGifView = previewGifView;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.overlayImage = overlayImage;
        this.actionContainer = actionContainer;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.progressSeekBar = progressSeekBar;
        this.shareIcon = shareIcon;
        this.saveIcon = saveIcon;
        this.dateText = dateText;
        this.authorAvatar = authorAvatar;
        this.replyGifView = replyGifView;
        this.replyAvatar = replyAvatar;
        this.footerLayout = footerLayout;
        this.muteButton = muteButton;
        this.fullscreenButton = fullscreenButton;
        this.durationText = durationText;
        this.userNameText = userNameText;
        this.stickerView = stickerView;
        this.stickerThumbnail = stickerThumbnail;
        this.stickerBadge = stickerBadge;
        this.stickerOverlay = stickerOverlay;
        this.infoContainer = infoContainer;
        this.infoTitleText = infoTitleText;
        this.infoSubtitleText = infoSubtitleText;
        this.volumeSeekBar = volumeSeekBar;
        this.extraTextOne = extraTextOne;
        this.extraTextTwo = extraTextTwo;
        this.extraIconOne = extraIconOne;
        this.extraIconTwo = extraIconTwo;
        this.extraTextThree = extraTextThree;
        this.extraBadgeView = extraBadgeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootLayout, the first constructor argument, as the ViewBinding root.
        return rootLayout;
    }

}
