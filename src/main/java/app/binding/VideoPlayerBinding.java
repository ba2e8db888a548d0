/*
 * Holds the views of a video player layout: a ConstraintLayout root, a thumbnail ImageView, a
 * Button and an ExoPlayer PlayerView. The constructor only stores them and getRoot returns the
 * root layout. Nothing here attaches a player or any listener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoPlayerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final Button playButton;

  @NonNull
  public final PlayerView playerView;

  public VideoPlayerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView thumbnailImage, @NonNull Button playButton,
      @NonNull PlayerView playerView) {
    this.rootLayout = rootLayout;
    this.thumbnailImage = thumbnailImage;
    this.playButton = playButton;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
