/*
 * View binding for the topic_card layout. The two-argument inflate inflates the card, finds three
 * required children by id and builds the holder, or throws naming the first missing view. The
 * three-argument form calls it and then optionally adds the root to the parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.sploot.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class TopicCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView topicDesc;

  @NonNull
  public final ShapeableImageView topicImage;

  @NonNull
  public final AppCompatTextView topicTitle;

  public TopicCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView topicDesc,
      @NonNull ShapeableImageView topicImage, @NonNull AppCompatTextView topicTitle) {
    this.rootLayout = rootLayout;
    this.topicDesc = topicDesc;
    this.topicImage = topicImage;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** The three-argument form: the root is added to parent when attachToParent is set. */
  @NonNull
  public static TopicCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
    TopicCardBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // The root is added only after inflation and lookup succeed; a null parent here throws a
      // NullPointerException.
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static TopicCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout params and the view is not yet in
    // the tree.
    View root = inflater.inflate(R.layout.topic_card, parent, false);
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to the missing view for the
    // error message.
    missingId: {
      id = R.id.topicDesc;
      TextView topicDesc = (TextView) ViewBindings.findChildViewById(root, id);
      if (topicDesc == null) {
        break missingId;
      }

      id = R.id.topicImage;
      ShapeableImageView topicImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (topicImage == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      AppCompatTextView topicTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (topicTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a topic_card layout with another root type fails
      // with a ClassCastException.
      return new TopicCardBinding((ConstraintLayout) root, topicDesc, topicImage, topicTitle);
    }
    // The full resource name is used, for example one ending in "id/topicImage" when the image
    // lookup fails.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
