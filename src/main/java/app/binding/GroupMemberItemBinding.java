/*
 * View binding for a group member row that holds an icon and a username. inflate creates the
 * layout detached and looks up both children in turn, then either builds the binding or fails with
 * the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.app.sploot.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class GroupMemberItemBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView usernameText;

  public GroupMemberItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeableImageView userIcon, @NonNull AppCompatTextView usernameText) {
    this.rootLayout = rootLayout;
    this.userIcon = userIcon;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout without attaching it to the parent and binds its views.
   * @param inflater The inflater used to inflate the layout resources.
   * @param parent The parent used for layout parameters, or null.
   */
  @NonNull
  public static GroupMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View view = inflater.inflate(R.layout.group_members_items, parent, false);
    // resId always names the view about to be looked up, so the exception after the ifs reports
    // the first lookup that returned null.
    int resId = R.id.userIcon;
    ShapeableImageView userIcon = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.userIcon);
    if (userIcon != null) {
      resId = R.id.username;
      AppCompatTextView usernameText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.username);
      if (usernameText != null) {
        // The inflated root itself is cast to ConstraintLayout, so a layout whose top view is
        // another type fails here with ClassCastException.
        return new GroupMemberItemBinding((ConstraintLayout) view, userIcon, usernameText);
      }
    }
    // Reached when either lookup fails; for example, userIcon present but username absent leaves
    // resId at R.id.username.
    String missingId = view.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
