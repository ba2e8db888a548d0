/*
 * Data-binding class for a pet form that binds two variables, a NewPetModel and a click listener.
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * copies pet strings into the text views when the pet bit or the full-invalidate bit is set, and
 * installs the listener on six views when the listener bit or the full-invalidate bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.sploot.R;
import com.torvavik.model.user.NewPetModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class NewPetFormBinding extends PetFormBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageContainer, 10);
    sViewsWithIds.put(R.id.petDefaultImage, 11);
    sViewsWithIds.put(R.id.petBreed, 12);
    sViewsWithIds.put(R.id.view2, 13);
  }

  /**
   * Bits: 0x1 pet changed, 0x2 listener changed, 0x4 full invalidate; the -1 start value counts as
   * pending until the constructor's invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public NewPetFormBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: root at 0, nine tagged views at 1 to 9, and the four ids from sViewsWithIds
    // at 10 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private NewPetFormBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (com.torvavik.custom.SPInputLayout) bindings[7]
      , (com.torvavik.custom.SPInputLayout) bindings[4]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (com.torvavik.custom.SPInputLayout) bindings[5]
      , (com.torvavik.custom.SPInputLayout) bindings[6]
      , (com.torvavik.custom.SPInputLayout) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[12]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.TextView) bindings[2]
    );
    // Mapped views without fields; the casts still check their types
    FrameLayout imageContainer = (FrameLayout) bindings[10];
    View divider = (View) bindings[13];
    // Tags are cleared on slots 0 to 9 only; the id-mapped views in slots 10 to 13 are left alone.
    this.bioInput.setTag(null);
    this.genderInput.setTag(null);
    this.genderLabel.setTag(null);
    this.nameLabel.setTag(null);
    this.ageInput.setTag(null);
    this.nameInput.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.heightInput.setTag(null);
    this.bioLabel.setTag(null);
    this.breedLabel.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void setClickListener(View.OnClickListener clickListener) {
    mClickListener = clickListener;
    synchronized(this) {
        // A bit of its own lets executeBindings skip re-reading the pet when only the listener
        // changed, because 0x2 & 0x5 is 0.
        mDirtyFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void setPet(NewPetModel pet) {
    mPet = pet;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String petPetGender = null;
    java.lang.String petPetHeight = null;
    com.torvavik.model.user.NewPetModel pet = mPet;
    java.lang.String petPetBio = null;
    android.view.View.OnClickListener clickListener = mClickListener;

    if ((dirtyFlags & 0x5L) != 0) {
          // A null pet leaves all three strings null, so the views get null text instead of being
          // skipped.
          if (pet != null) {
              petPetGender = pet.getGender();
              petPetHeight = pet.getName();
              petPetBio = pet.getBio();
          }
    }
    // Example: after setPet alone, dirtyFlags is 0x1, so 0x1 & 0x5 updates the text views, while
    // 0x1 & 0x6 is 0 and leaves the listeners untouched.
    if ((dirtyFlags & 0x5L) != 0) {
        this.bioInput.setText(petPetBio);
        this.nameInput.setText(petPetGender);
        this.heightInput.setText(petPetHeight);
        TextViewBindingAdapter.setText(this.breedLabel, petPetHeight);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.genderInput.setOnClickListener(clickListener);
        this.genderLabel.setOnClickListener(clickListener);
        this.nameLabel.setOnClickListener(clickListener);
        this.ageInput.setOnClickListener(clickListener);
        this.nameInput.setOnClickListener(clickListener);
        this.bioLabel.setOnClickListener(clickListener);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 is in both masks, 0x5 and 0x6, so a full rebind refreshes both texts and listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
