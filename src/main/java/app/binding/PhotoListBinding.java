/*
 * View-binding holder for a layout with a ConstraintLayout root, a recycler view and an
 * ImageFilterView. The constructor stores all three views and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PhotoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ImageFilterView photoImage;

  public PhotoListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView itemsList, @NonNull ImageFilterView photoImage) {
    this.rootLayout = rootLayout;
    this.itemsList = itemsList;
    this.photoImage = photoImage;
  }

  /**
   * The stored ConstraintLayout is what callers attach or measure as this layout's view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
