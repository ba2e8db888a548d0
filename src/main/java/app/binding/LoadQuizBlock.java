/*
 * View binding for a post's comment preview that only holds views handed to its constructor and
 * has no inflate or bind of its own. The root is private and reached through getRoot, while
 * viewRoot is a separate public ConstraintLayout field that the constructor stores independently
 * of the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.varunest.sparkbutton.SparkButton;

/**
 * View binding of a post's comment preview: the top comment with its author, time, upvotes and
 * reply button.
 */
public final class LoadQuizBlock implements ViewBinding {
  /**
   * Private, unlike every other field, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageButton btnReply;
  /**
   * The binding stores the button and sets no listener; whatever uses the binding attaches click
   * or state behaviour.
   */
  @NonNull
  public final SparkButton btnUpvote;
  @NonNull
  public final ConstraintLayout viewRoot;
  @NonNull
  public final ShapeableImageView imvUser;
  @NonNull
  public final TextView tvComment;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvUpvotes;
  @NonNull
  public final TextView tvUserName;

  public LoadQuizBlock(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnReply,
      @NonNull SparkButton btnUpvote, @NonNull ConstraintLayout viewRoot,
      @NonNull ShapeableImageView imvUser, @NonNull TextView tvComment, @NonNull TextView tvTime,
      @NonNull TextView tvUpvotes, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.btnUpvote = btnUpvote;
    this.viewRoot = viewRoot;
    this.imvUser = imvUser;
    this.tvComment = tvComment;
    this.tvTime = tvTime;
    this.tvUpvotes = tvUpvotes;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
