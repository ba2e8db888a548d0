/*
 * Concrete binding for the search-list layout, which has no binding variables. It finds its views
 * through a static id-to-slot map and hands three of them to SearchListBinding. The dirty flags
 * only record whether a full rebind is pending, and executeBindings just clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarSearchBinding extends SearchListBinding {
  /**
   * Maps layout view ids to slot indexes in the bindings array. It is filled once in the static
   * block and lets mapBindings place views that carry no binding tag.
   */
  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIdsMap.put(R.id.app_bar, 1);
    viewIdsMap.put(R.id.search_view, 2);
    viewIdsMap.put(R.id.recycler_view, 3);
    viewIdsMap.put(R.id.empry_view, 4);
  }

  public AppBarSearchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdsMap));
  }

  private AppBarSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the map: 4 is the empty-state text, 3 the recycler view and 2 the search view,
    // in the order the superclass constructor takes them.
    super(bindingComponent, root, (TextView) bindings[4], (RecyclerView) bindings[3],
        (SearchView) bindings[2]);
    AppBarLayout appBar = (AppBarLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag this class uses; it means "rebind everything".
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void executeBindings() {
    // There are no expressions to evaluate, so a binding pass only marks the binding clean, and
    // hasPendingBindings then returns false.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
