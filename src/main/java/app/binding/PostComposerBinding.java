/*
 * View-binding holder for a post-composer layout. It stores the ConstraintLayout root plus avatar
 * image, close button, three text inputs, a send button and a shapeable attachment image, each
 * received through the constructor. getRoot returns the root to ViewBinding callers.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class PostComposerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final ShapeableImageView attachmentImage;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final EditText bodyInput;

  /**
   * Arguments are assigned one to one in the order given, so a caller that swaps two EditText
   * arguments of the same type compiles but binds the wrong field.
   */
  public PostComposerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView avatarImage, @NonNull ImageButton closeButton,
      @NonNull EditText messageInput, @NonNull AppCompatButton sendButton,
      @NonNull ShapeableImageView attachmentImage, @NonNull EditText titleInput,
      @NonNull EditText bodyInput) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.attachmentImage = attachmentImage;
    this.titleInput = titleInput;
    this.bodyInput = bodyInput;
  }

  /**
   * Returns the root layout supplied to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
