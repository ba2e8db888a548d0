/*
 * View binding for a profile item layout that exposes seven child views and the root. inflate
 * always builds the layout detached and optionally adds it to the parent. bind then looks up the
 * children in a fixed order and either constructs the binding or throws, naming the first missing
 * id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavik.custom.CustomizableTextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.app.sploot.R;

public final class ProfileItemBinding implements ViewBinding {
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

  /**
   * Not looked up; this is the root view passed into bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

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
    return rootLayout;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand means inflate always returns the
    // layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.profile_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View root) {
    // Each lookup sets id first, so the exception names the first view that is missing.
    int id;
    missingId:
    {
      // Order matters only for the message: if both avatarImage and titleText are missing, the
      // exception names avatarImage.
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(root, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(root, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(root, id);
      if (itemsList == null) {
        break missingId;
      }
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      CustomizableTextView descriptionText = ViewBindings.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }
      // The root is cast, not looked up, so a different top-level view type fails with
      // ClassCastException instead of this method's NullPointerException.
      return new ProfileItemBinding((ConstraintLayout) root, avatarImage, headerLayout, titleText, itemsList, iconImage, subtitleText, descriptionText);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
