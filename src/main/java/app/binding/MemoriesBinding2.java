/*
 * Concrete binding for the extended memories screen with no bound variables. mapBindings scans the
 * root into a six-slot array, and four of the views go to MemoriesBaseBinding. The dirty flag only
 * records whether a rebind pass has run since the last invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.sploot.R;

public final class MemoriesBinding2 extends MemoriesBaseBinding {
  public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
  /**
   * Every bit is set at the start, so pending work is reported until the first executeBindings;
   * invalidateAll replaces the value with 1.
   */
  public long dirtyFlags = -1L;

  static {
    // The super call reads slot 1 as backIcon, 3 as refreshLayout, 4 as memoriesRecycler and 5 as
    // emptyMemoriesLayout; slot 2 holds the title text and slot 0 the root.
    SPARSE_IDS.put(R.id.back_icon, 1);
    SPARSE_IDS.put(R.id.my_memories_txt, 2);
    SPARSE_IDS.put(R.id.refresh_my_memories_posts, 3);
    SPARSE_IDS.put(R.id.memoriesExtentedRv, 4);
    SPARSE_IDS.put(R.id.empty_memoriesview_ll, 5);
  }

  public MemoriesBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 is the root slot plus the five ids; an id not found in the layout leaves its
    // slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts)null, SPARSE_IDS));
  }

  private MemoriesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (ImageView)bindings[1], (LinearLayout)bindings[5], (RecyclerView)bindings[4], (SwipeRefreshLayout)bindings[3], bindingComponent);
    TextView memoriesTitle = (TextView)bindings[2];
    ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
    // Clears the layout tag left on the slot-0 root.
    rootLayout.setTag((Object)null);
    // Lets the binding be found again from its root view.
    root.setTag(R.id.dataBinding, this);
    // Sets the dirty flag and schedules a first rebind.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a rebind only resets the flag.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending; requestRebind runs after the lock is released.
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }
}
