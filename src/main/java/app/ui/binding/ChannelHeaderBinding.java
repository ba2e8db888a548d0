/*
 * Holds typed references to the views of a channel header layout with a FrameLayout root. The
 * static bind method looks up eleven child IDs under the given root in a fixed order and stops at
 * the first one it can't find. It then throws a NullPointerException naming that ID's resource.
 * Six of the views are kept. The guideline, avatar container, dark overlay, header background and
 * header layout are only checked for presence.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.app.sploot.R;
import com.giphy.sdk.ui.views.GifView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ChannelHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final GifView bannerImage;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageButton infoButton;

  /**
   * Filled from the child with ID userChannelGifAvatar, not from one named avatarGif.
   */
  @NonNull
  public final GifView avatarGif;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verifiedBadge;

  /**
   * Stores the views it is given and does no lookups or checks of its own; bind is the path that
   * verifies each view exists.
   */
  public ChannelHeaderBinding(@NonNull FrameLayout root, @NonNull GifView bannerImage,
      @NonNull TextView channelName, @NonNull ImageButton infoButton, @NonNull GifView avatarGif,
      @NonNull TextView userName, @NonNull ImageView verifiedBadge) {
    this.root = root;
    this.bannerImage = bannerImage;
    this.channelName = channelName;
    this.infoButton = infoButton;
    this.avatarGif = avatarGif;
    this.userName = userName;
    this.verifiedBadge = verifiedBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ChannelHeaderBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up. After a break it therefore names the view that was
    // not found.
    int id;
    // Each break jumps past the return to the error code below, so reaching the end of this block
    // means every lookup succeeded.
    missingId: {
      id = R.id.avatarTopGuideline;
      // Looked up only to confirm it exists; the constructor has no parameter for it.
      Guideline avatarTopGuideline = ViewBindings.findChildViewById(rootView, R.id.avatarTopGuideline);
      if (avatarTopGuideline == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      GifView bannerImage = ViewBindings.findChildViewById(rootView, R.id.bannerImage);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.channelAvatarContainer;
      // Another view whose presence is required but which is not stored.
      FrameLayout channelAvatarContainer = ViewBindings.findChildViewById(rootView, R.id.channelAvatarContainer);
      if (channelAvatarContainer == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, R.id.channelName);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.darkOverlay;
      // The overlay, header background and header layout below are likewise only checked and then
      // dropped.
      View darkOverlay = ViewBindings.findChildViewById(rootView, R.id.darkOverlay);
      if (darkOverlay == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      FrameLayout headerBackground = ViewBindings.findChildViewById(rootView, R.id.headerBackground);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, R.id.infoButton);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.userChannelGifAvatar;
      GifView userChannelGifAvatar = ViewBindings.findChildViewById(rootView, R.id.userChannelGifAvatar);
      if (userChannelGifAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, R.id.userName);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verifiedBadge;
      ImageView verifiedBadge = ViewBindings.findChildViewById(rootView, R.id.verifiedBadge);
      if (verifiedBadge == null) {
        break missingId;
      }

      // The cast expects the root to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all eleven lookups have passed.
      return new ChannelHeaderBinding((FrameLayout) rootView, bannerImage, channelName, infoButton,
          userChannelGifAvatar, userName, verifiedBadge);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing bannerImage
    // gives a message ending in id/bannerImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
