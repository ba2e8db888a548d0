/*
 * Data-binding class for an onboarding form layout with a progress indicator, breed and age input
 * fields, gender buttons and a create button. The constructor maps view ids to array slots through
 * viewIdIndexMap, tags the root with this binding and schedules a rebind. The dirty-flag methods
 * then report and clear pending work, but executeBindings sets no view values because the class
 * declares no binding variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import com.google.android.material.textfield.TextInputLayout;
import com.torvavik.custom.CustomizableTextView;

public final class CreatePetOnboardingBinding extends BaseItemBinding {
  /**
   * Maps each child view id to its slot in the array returned by mapBindings. Slot 0 is the root,
   * so indexes run from 1 to 12 and the array length passed below is 13.
   */
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  static {
    viewIdIndexMap.put(R.id.progress_bar, 1);
    viewIdIndexMap.put(R.id.intro_text, 2);
    viewIdIndexMap.put(R.id.breed_ttil, 3);
    viewIdIndexMap.put(R.id.breed_pet_onboarding, 4);
    viewIdIndexMap.put(R.id.age_ttil, 5);
    viewIdIndexMap.put(R.id.age_pet_onboarding, 6);
    viewIdIndexMap.put(R.id.Create_pet_btn, 7);
    viewIdIndexMap.put(R.id.gender_tv, 8);
    viewIdIndexMap.put(R.id.vertical_gline, 9);
    viewIdIndexMap.put(R.id.male_btn, 10);
    viewIdIndexMap.put(R.id.female_btn, 11);
    viewIdIndexMap.put(R.id.progressbar_ll, 12);
  }

  /**
   * Starts at -1, with all bits set, and invalidateAll in the constructor immediately replaces it
   * with 1; any nonzero value means bindings are pending.
   */
  public long dirtyFlags = -1L;

  public CreatePetOnboardingBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
    super(component, root);
    final Object[] bindings = ViewDataBinding.mapBindings(component, root, 13, null, viewIdIndexMap);
    final CustomizableTextView createPetBtn = (CustomizableTextView) bindings[7];
    final EditText agePetOnboarding = (EditText) bindings[6];
    final TextInputLayout ageTtil = (TextInputLayout) bindings[5];
    final EditText breedPetOnboarding = (EditText) bindings[4];
    final TextInputLayout breedTtil = (TextInputLayout) bindings[3];
    final CustomizableTextView femaleBtn = (CustomizableTextView) bindings[11];
    final TextView genderTv = (TextView) bindings[8];
    final TextView introText = (TextView) bindings[2];
    final CustomizableTextView maleBtn = (CustomizableTextView) bindings[10];
    final ProgressBar progressBar = (ProgressBar) bindings[1];
    final LinearLayout progressbarLl = (LinearLayout) bindings[12];
    final Guideline verticalGline = (Guideline) bindings[9];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root with R.id.dataBinding lets the data binding library find this binding from
    // the view later.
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
