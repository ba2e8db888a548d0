/*
 * View-binding holder for a profile-editing screen whose root is a ScrollView. The constructor
 * stores eleven views: two images, three text inputs, a save button, a close button, two custom
 * text views, a shapeable photo and a progress bar. getRoot returns the ScrollView.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvavik.custom.CustomizableTextView;

public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CustomizableTextView titleText;

  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final CustomizableTextView subtitleText;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Several arguments share a type (three EditText, two CustomizableTextView), so a swapped
   * argument still compiles; callers must keep this exact order.
   */
  public ProfileEditBinding(@NonNull ScrollView rootLayout, @NonNull ImageView avatarImage,
      @NonNull EditText firstNameInput, @NonNull EditText lastNameInput,
      @NonNull AppCompatButton saveButton, @NonNull ImageButton closeButton,
      @NonNull CustomizableTextView titleText, @NonNull ShapeableImageView photoImage,
      @NonNull CustomizableTextView subtitleText, @NonNull EditText emailInput,
      @NonNull ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.saveButton = saveButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.photoImage = photoImage;
    this.subtitleText = subtitleText;
    this.emailInput = emailInput;
    this.progressBar = progressBar;
  }

  /**
   * The root is a ScrollView rather than a ConstraintLayout, so code that needs the root's type
   * must expect a ScrollView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
