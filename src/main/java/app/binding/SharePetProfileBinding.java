/*
 * Concrete data binding for a share-profile screen. mapBindings fills an eight-slot array, and the
 * private constructor passes the back icon, sub text, details RecyclerView, image and name-age
 * text up to HeaderListBinding. It casts the two inner ConstraintLayouts into locals. After
 * tagging the root with this binding, it calls invalidateAll, leaving a pending rebind that
 * executeBindings clears without setting any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;

public final class SharePetProfileBinding extends HeaderListBinding {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  static {
    viewIdIndexMap.put(R.id.back_icon_share_profile, 1);
    viewIdIndexMap.put(R.id.parent_share, 2);
    viewIdIndexMap.put(R.id.pet_image_share_profile, 3);
    viewIdIndexMap.put(R.id.pet_share_detail_layout, 4);
    viewIdIndexMap.put(R.id.pet_name_age_share_detail, 5);
    viewIdIndexMap.put(R.id.pet_detail_sub_text, 6);
    viewIdIndexMap.put(R.id.pet_details_share_profile_rv, 7);
  }

  public long dirtyFlags = -1L;

  public SharePetProfileBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
    // Mapping runs here because the array supplies the super-call arguments, and Java does not
    // allow a local to be computed before super inside the same constructor.
    this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, viewIdIndexMap));
  }

  private SharePetProfileBinding(final DataBindingComponent component, final View root,
      final Object[] bindings) {
    // Slots are passed in superclass parameter order rather than index order: 1, 6, 7, 3, then 5.
    super(component, root, (ImageView) bindings[1], (TextView) bindings[6],
        (RecyclerView) bindings[7], (ImageView) bindings[3], (TextView) bindings[5]);
    final ConstraintLayout parentShare = (ConstraintLayout) bindings[2];
    final ConstraintLayout petShareDetailLayout = (ConstraintLayout) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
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
