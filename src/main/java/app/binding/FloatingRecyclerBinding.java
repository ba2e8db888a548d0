/*
 * View-binding holder for a screen with a recycler list, an empty-state image, a header image, a
 * back button and a floating add button, all under a ConstraintLayout root. The caller finds every
 * view and passes it in, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class FloatingRecyclerBinding implements ViewBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FloatingActionButton addButton;

  /**
   * The parameter order (root, image, back button, recycler, empty image, add button) differs from
   * the field order, so callers must follow this list.
   */
  public FloatingRecyclerBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull ImageButton backButton, @NonNull RecyclerView recyclerView, @NonNull ImageView emptyImage,
      @NonNull FloatingActionButton addButton) {
    this.root = root;
    this.image = image;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.emptyImage = emptyImage;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return (View)this.root;
  }
}
