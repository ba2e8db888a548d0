/*
 * Data binding for a LinearLayout screen that includes a custom action bar layout and a
 * RecyclerView. mapBindings fills a three-slot array, with the included layout's own binding in
 * slot 1 and the recycler in slot 2. Slot 1 is handed to ContentWrapperBinding, and the methods
 * below reach it through contentBinding, so invalidation, pending checks and execution cover both
 * bindings together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;

public final class CustomActionBarRecyclerBinding extends ContentWrapperBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray SPARSE_IDS;

  public long dirtyFlags = -1L;

  static {
    // Declares that slot 0's layout holds one include tagged custom_action_bar, whose binding
    // lands in slot 1. The size 3 matches the slot count passed to mapBindings.
    INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    String[] layouts = new String[] {"custom_action_bar"};
    INCLUDES.setIncludes(0, layouts, new int[] {1}, new int[] {R.layout.custom_action_bar});
    SPARSE_IDS = new SparseIntArray();
    SPARSE_IDS.put(R.id.recycler_view, 2);
  }

  public CustomActionBarRecyclerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_IDS));
  }

  private CustomActionBarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ToolbarScreenBinding)bindings[1]);
    RecyclerView recyclerView = (RecyclerView)bindings[2];
    // link the included toolbar binding back to this binding
    if (this.contentBinding != null) {
      setContainedBinding(this.contentBinding);
    }
    LinearLayout rootLayout = (LinearLayout)bindings[0];
    rootLayout.setTag((Object)null);
    root.setTag(R.id.dataBinding, this);
    // Marks both this binding and the included one dirty and schedules a rebind.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }

    // Flushes the included binding's pending work within the same pass.
    executeBindingsOn(this.contentBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    // Even with no changes of its own, this binding reports pending work if the included binding
    // has any.
    return this.contentBinding.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 2L;
    }

    // Invalidating the included binding as well refreshes its views in the same rebind.
    this.contentBinding.invalidateAll();
    this.requestRebind();
  }
}
