/*
 * Groups the views of one media preview layout so callers reach them through fields instead of id
 * lookups. The constructor stores every reference once in final fields, and getRoot hands back the
 * outer ConstraintLayout. The layout mixes Compose hosts, shapeable images, GIF media views, image
 * buttons, a SeekBar and several text views, all held in one object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.views.GPHMediaView;

/**
 * Implements ViewBinding, whose single requirement is getRoot. Every other member is a plain
 * public final view reference.
 */
public final class MediaPreviewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Written with its full package name, but it is the same ComposeView type as leftComposeView and
   * rightComposeView.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView topComposeView;

  /**
   * Same ConstraintLayout type as rootLayout, mediaContainer and controlsContainer, only written
   * fully qualified.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topContainer;

  @NonNull
  public final ComposeView leftComposeView;

  @NonNull
  public final ComposeView rightComposeView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView mediaImage;

  /**
   * One of two GPHMediaView fields; previewMediaView is the other. Each refers to whichever view
   * the caller passed in that position.
   */
  @NonNull
  public final GPHMediaView gifMediaView;

  @NonNull
  public final ConstraintLayout controlsContainer;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView stateText;

  @NonNull
  public final GPHMediaView previewMediaView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView previewImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView thumbImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoTitleText;

  @NonNull
  public final TextView infoSubtitleText;

  /**
   * Exposed directly, so any listener or progress value is set by the caller on this SeekBar.
   */
  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView elapsedText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView remainingText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView badgeIcon;

  /**
   * Takes the views in a fixed positional order. Several parameters share a type, so passing two
   * ComposeViews, GPHMediaViews or TextViews in swapped order still compiles and quietly swaps the
   * fields.
   */
  public MediaPreviewBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull androidx.compose.ui.platform.ComposeView topComposeView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout topContainer,
      @NonNull ComposeView leftComposeView, @NonNull ComposeView rightComposeView,
      @NonNull TextView captionText, @NonNull ConstraintLayout mediaContainer,
      @NonNull com.google.android.material.imageview.ShapeableImageView mediaImage,
      @NonNull GPHMediaView gifMediaView, @NonNull ConstraintLayout controlsContainer,
      @NonNull ImageButton playButton, @NonNull ImageButton closeButton,
      @NonNull TextView durationText,
      @NonNull androidx.appcompat.widget.AppCompatTextView stateText,
      @NonNull GPHMediaView previewMediaView,
      @NonNull com.google.android.material.imageview.ShapeableImageView previewImage,
      @NonNull ImageView iconImage,
      @NonNull com.google.android.material.imageview.ShapeableImageView thumbImage,
      @NonNull LinearLayout infoLayout, @NonNull TextView infoTitleText,
      @NonNull TextView infoSubtitleText, @NonNull SeekBar progressSeekBar,
      @NonNull androidx.appcompat.widget.AppCompatTextView elapsedText,
      @NonNull androidx.appcompat.widget.AppCompatTextView remainingText,
      @NonNull androidx.appcompat.widget.AppCompatImageView badgeIcon) {
    // Plain assignments with no checks or lookups, so the binding only ever holds what the caller
    // supplied.
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.topComposeView = topComposeView;
    this.topContainer = topContainer;
    this.leftComposeView = leftComposeView;
    this.rightComposeView = rightComposeView;
    this.captionText = captionText;
    this.mediaContainer = mediaContainer;
    this.mediaImage = mediaImage;
    this.gifMediaView = gifMediaView;
    this.controlsContainer = controlsContainer;
    this.playButton = playButton;
    this.closeButton = closeButton;
    this.durationText = durationText;
    this.stateText = stateText;
    this.previewMediaView = previewMediaView;
    this.previewImage = previewImage;
    this.iconImage = iconImage;
    this.thumbImage = thumbImage;
    this.infoLayout = infoLayout;
    this.infoTitleText = infoTitleText;
    this.infoSubtitleText = infoSubtitleText;
    this.progressSeekBar = progressSeekBar;
    this.elapsedText = elapsedText;
    this.remainingText = remainingText;
    this.badgeIcon = badgeIcon;
  }

  /**
   * Returns the ConstraintLayout given as the first constructor argument, so the binding and the
   * inflated hierarchy share one root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
