/*
 * Wraps an inflated header card layout for ViewBinding access and exposes only its
 * ConstraintLayout root, which getRoot hands back to callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only rootView is assigned; the image view and the two text views passed in are not stored in
   * any field, so callers cannot reach them through this object.
   */
  public CardHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView iconImage, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
