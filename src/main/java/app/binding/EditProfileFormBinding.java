/*
 * Concrete data binding for the edit-profile layout. The public constructor runs mapBindings over
 * the root with viewIdIndexMap to get a 21-slot array and hands the array to the private
 * constructor. That constructor casts twelve slots into the fields of EditProfileFormBaseBinding
 * and the rest into locals. It then tags the root with this binding and calls invalidateAll, so
 * the binding starts with pending work that executeBindings clears without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditProfileFormBinding extends EditProfileFormBaseBinding {
  /**
   * Slot order here does not follow the base constructor's parameter order. For example, nameEt
   * sits at slot 5 but is the sixth view argument, coming after locationEt from slot 7.
   */
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  static {
    viewIdIndexMap.put(R.id.back_edit_profile_detail, 1);
    viewIdIndexMap.put(R.id.edit_profile_tv, 2);
    viewIdIndexMap.put(R.id.user_edit_profile_image_view, 3);
    viewIdIndexMap.put(R.id.user_name_input_layout, 4);
    viewIdIndexMap.put(R.id.nameEt, 5);
    viewIdIndexMap.put(R.id.country_input_layout, 6);
    viewIdIndexMap.put(R.id.locationEt, 7);
    viewIdIndexMap.put(R.id.state_input_layout, 8);
    viewIdIndexMap.put(R.id.stateEt, 9);
    viewIdIndexMap.put(R.id.city_input_layout, 10);
    viewIdIndexMap.put(R.id.cityEt, 11);
    viewIdIndexMap.put(R.id.website_input_layout, 12);
    viewIdIndexMap.put(R.id.websiteEt, 13);
    viewIdIndexMap.put(R.id.phone_input_layout, 14);
    viewIdIndexMap.put(R.id.phoneEt, 15);
    viewIdIndexMap.put(R.id.emailTtil, 16);
    viewIdIndexMap.put(R.id.emailEt, 17);
    viewIdIndexMap.put(R.id.bioInputLayout, 18);
    viewIdIndexMap.put(R.id.bioEt, 19);
    viewIdIndexMap.put(R.id.save_btn_edit_profile, 20);
  }

  public long dirtyFlags = -1L;

  public EditProfileFormBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
    // The array must exist before the super call, which is why mapping happens in this delegating
    // constructor rather than inside the private one.
    this(component, root, ViewDataBinding.mapBindings(component, root, 21, null, viewIdIndexMap));
  }

  private EditProfileFormBinding(final DataBindingComponent component, final View root,
      final Object[] bindings) {
    // Each cast must match the view type at that id in the layout; a mismatch throws
    // ClassCastException during construction. The twelve slots passed to the base are 1, 19, 11,
    // 17, 7, 5, 15, 20, 9, 3, 13 and 12.
    super(component, root, (ImageView) bindings[1], (TextInputEditText) bindings[19],
        (EditText) bindings[11], (EditText) bindings[17], (EditText) bindings[7],
        (TextInputEditText) bindings[5], (EditText) bindings[15],
        (AppCompatButton) bindings[20], (EditText) bindings[9],
        (ShapeableImageView) bindings[3], (EditText) bindings[13],
        (TextInputLayout) bindings[12]);
    final TextInputLayout bioInputLayout = (TextInputLayout) bindings[18];
    final TextInputLayout cityInputLayout = (TextInputLayout) bindings[10];
    final TextInputLayout countryInputLayout = (TextInputLayout) bindings[6];
    final TextView editProfileTv = (TextView) bindings[2];
    final TextInputLayout emailTtil = (TextInputLayout) bindings[16];
    final TextInputLayout phoneInputLayout = (TextInputLayout) bindings[14];
    final TextInputLayout stateInputLayout = (TextInputLayout) bindings[8];
    final TextInputLayout userNameInputLayout = (TextInputLayout) bindings[4];
    ((ScrollView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
