/*
 * Builds a view binding for a single-memory dialog by inflating its layout without a parent and
 * looking up each required child by id. The six lookups run in a fixed nested order, and each one
 * only runs if the one before it succeeded. If a view is missing, control falls through to the
 * end, where an exception names the id of the lookup that failed. The binding is created only when
 * every view is present and the root is a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.app.sploot.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class MemoryDialogBinding implements ViewBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ShapeableImageView deleteButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView memoryImage;

  @NonNull
  public final ShapeableImageView shareButton;

  public MemoryDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView content,
      @NonNull ShapeableImageView deleteButton, @NonNull ConstraintLayout mainLayout, @NonNull ImageView memoryImage,
      @NonNull ShapeableImageView shareButton) {
    this.root = root;
    this.content = content;
    this.deleteButton = deleteButton;
    this.mainLayout = mainLayout;
    this.memoryImage = memoryImage;
    this.shareButton = shareButton;
  }

  @NonNull
  public static MemoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's XML layout params are not resolved against any
    // container.
    View view = inflater.inflate(R.layout.new_memories_single_dialog, null, false);

    // the id of the view being looked up, reported when it is missing
    int id = com.appsflyer.R.id.content;
    // findChildViewById searches below the root and returns null when no view has the id.
    TextView contentView = (TextView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.content);
    if (contentView != null) {
      id = R.id.deleteMemory;
      ShapeableImageView deleteView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.deleteMemory);
      if (deleteView != null) {
        // The card and linear-layout lookups only gate creation: if either view is absent,
        // construction stops with its id in the error.
        id = R.id.mainCl;
        CardView mainCard = (CardView) ViewBindings.findChildViewById(view, R.id.mainCl);
        if (mainCard != null) {
          id = R.id.mainLl;
          LinearLayout mainLinear = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mainLl);
          if (mainLinear != null) {
            // The inflated root itself must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = R.id.memoryImg;
            ImageView memoryView = (ImageView) ViewBindings.findChildViewById(view, R.id.memoryImg);
            if (memoryView != null) {
              id = R.id.shareMemory;
              ShapeableImageView shareView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.shareMemory);
              if (shareView != null) {
                return new MemoryDialogBinding(rootLayout, contentView, deleteView, rootLayout, memoryView, shareView);
              }
            }
          }
        }
      }
    }

    // For example, if memoryImg is absent, id was last set to R.id.memoryImg, so the message is
    // the prefix followed by that id's full resource name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.root;
  }
}
