/*
 * Holds references to a profile header layout with an avatar image, a title text and two
 * LinearLayout groups, all under a ConstraintLayout root that getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topLinearLayout;

  /**
   * Parameter order differs from field declaration order, with topLinearLayout passed before
   * avatarImage, so callers must follow this signature rather than the field list.
   */
  public ProfileHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout bottomLinearLayout,
      @NonNull final LinearLayout topLinearLayout, @NonNull final ShapeableImageView avatarImage,
      @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.bottomLinearLayout = bottomLinearLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.topLinearLayout = topLinearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
