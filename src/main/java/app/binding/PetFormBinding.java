/*
 * Abstract base for the pet form binding. It holds eleven form views plus the two bound variables
 * and exposes getters for the variables. The setters are abstract so that a subclass can mark the
 * matching dirty bit and request a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavik.custom.SPInputLayout;
import com.torvavik.model.user.NewPetModel;

public abstract class PetFormBinding extends NoVariablesBinding {
  @NonNull
  public final SPInputLayout bioInput;

  @NonNull
  public final SPInputLayout genderInput;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final SPInputLayout ageInput;

  @NonNull
  public final TextView breedLabel;

  @NonNull
  public final SPInputLayout nameInput;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView bioLabel;

  @NonNull
  public final SPInputLayout heightInput;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView ageLabel;

  /**
   * Public and nullable; assigning it directly marks nothing dirty, so the views pick it up only
   * at a later rebind triggered by some other call.
   */
  public NewPetModel mPet;

  public View.OnClickListener mClickListener;

  /**
   * The argument order differs from the field declaration order, and subclasses must pass views
   * positionally in this order.
   */
  public PetFormBinding(Object _bindingComponent, View _root, SPInputLayout bioInput,
      SPInputLayout genderInput, TextView genderLabel, TextView nameLabel, SPInputLayout ageInput,
      SPInputLayout nameInput, SPInputLayout heightInput, TextView bioLabel, TextView ageLabel,
      ImageView photoImage, TextView breedLabel) {
    super(_bindingComponent, _root, 0);
    this.bioInput = bioInput;
    this.genderInput = genderInput;
    this.genderLabel = genderLabel;
    this.nameLabel = nameLabel;
    this.ageInput = ageInput;
    this.nameInput = nameInput;
    this.heightInput = heightInput;
    this.bioLabel = bioLabel;
    this.ageLabel = ageLabel;
    this.photoImage = photoImage;
    this.breedLabel = breedLabel;
  }

  @Nullable
  public NewPetModel getPet() {
    return mPet;
  }

  /**
   * Abstract so that the concrete binding can set its own flag bit for this variable before it
   * requests a rebind.
   */
  public abstract void setPet(NewPetModel pet);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
