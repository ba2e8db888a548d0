/*
 * Abstract base for the edit-profile screen's data binding. It holds public references to the back
 * button, the profile image, the save button, the text fields for name, location, state, city,
 * website, phone, email and bio, and the website input layout. A concrete subclass casts these
 * views from its mapped array and passes them to the constructor. inflate builds the layout
 * through the data binding library, which produces the binding registered for that layout.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.LayoutInflater;
import com.app.sploot.R;

public abstract class EditProfileFormBaseBinding extends NoVariablesBinding {
  public static final int DEFAULT_INDEX = 0;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputEditText bioEt;

  @NonNull
  public final EditText cityEt;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText locationEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final EditText stateEt;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final EditText websiteEt;

  @NonNull
  public final TextInputLayout websiteInputLayout;

  public EditProfileFormBaseBinding(final Object bindingComponent, final View root,
      @NonNull final ImageView backButton, @NonNull final TextInputEditText bioEt,
      @NonNull final EditText cityEt, @NonNull final EditText emailEt,
      @NonNull final EditText locationEt, @NonNull final TextInputEditText nameEt,
      @NonNull final EditText phoneEt, @NonNull final AppCompatButton saveButton,
      @NonNull final EditText stateEt, @NonNull final ShapeableImageView profileImage,
      @NonNull final EditText websiteEt, @NonNull final TextInputLayout websiteInputLayout) {
    super(bindingComponent, root, DEFAULT_INDEX);
    this.backButton = backButton;
    this.bioEt = bioEt;
    this.cityEt = cityEt;
    this.emailEt = emailEt;
    this.locationEt = locationEt;
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
    this.saveButton = saveButton;
    this.stateEt = stateEt;
    this.profileImage = profileImage;
    this.websiteEt = websiteEt;
    this.websiteInputLayout = websiteInputLayout;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no layout params from a
   * container. Returning the result as this type depends on the layout's registered binding being
   * a subclass of it.
   */
  @NonNull
  public static EditProfileFormBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_edit_profile, null, false, null);
  }
}
