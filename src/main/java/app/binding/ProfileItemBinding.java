package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavik.custom.CustomizableTextView;

import bindings.BindingContract;

/**
 * Plain view holder for a profile row; nothing is rebound.
 */
public final class ProfileItemBinding implements BindingContract {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CustomizableTextView descriptionText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Parameter order differs from field order, and several share a type (two ConstraintLayouts, two
   * ImageViews, two TextViews), so swapped arguments compile but bind the wrong views.
   */
  public ProfileItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView avatarImage,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView titleText,
      @NonNull RecyclerView itemsList, @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull CustomizableTextView descriptionText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.itemsList = itemsList;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is rootLayout; headerLayout is a child of the same type.
    return rootLayout;
  }


}
