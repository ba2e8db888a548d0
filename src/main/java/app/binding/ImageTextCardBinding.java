/*
 * Holds references to a card layout's name and subtitle text views, an icon ImageView and a shaped
 * avatar image, all under a ConstraintLayout root that getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageTextCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView subtitleText;

  /**
   * Views arrive already found and typed, so this constructor does no lookups; it stores each view
   * in the field of the same name.
   */
  public ImageTextCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView nameText, @NonNull final ImageView iconImage,
      @NonNull final ShapeableImageView avatarImage, @NonNull final TextView subtitleText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
