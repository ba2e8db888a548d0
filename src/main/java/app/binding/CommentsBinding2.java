/*
 * Concrete comments-screen binding with no variables. mapBindings fills a four-slot array from the
 * root, and the private constructor passes slots 1 to 3 to CommentsBaseBinding. The dirty flag
 * only records whether a rebind has run since the last invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.sploot.R;

public final class CommentsBinding2 extends CommentsBaseBinding {
  public static final SparseIntArray SPARSE_IDS;

  /**
   * Every bit is set at the start, so pending work is reported until executeBindings first clears
   * it.
   */
  public long dirtyFlags = -1L;

  static {
    SPARSE_IDS = new SparseIntArray();

    // Slot 1 (refreshComments) becomes refreshLayout and slot 2 (allCommentsRv) becomes
    // commentsRecycler. Slot 3 (emptyCommentsLl) is cast to NestedScrollView and stored as
    // scrollView.
    SPARSE_IDS.put(R.id.refreshComments, 1);
    SPARSE_IDS.put(R.id.allCommentsRv, 2);
    SPARSE_IDS.put(R.id.emptyCommentsLl, 3);
  }

  public CommentsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 is the root slot plus the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, SPARSE_IDS));
  }

  private CommentsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to its declared type, so a view of another type at that id throws
    // ClassCastException here.
    super(root, (NestedScrollView)bindings[3], (RecyclerView)bindings[2], (SwipeRefreshLayout)bindings[1], bindingComponent);
    ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
    // Clears the layout tag that inflation left on the root.
    rootLayout.setTag((Object)null);
    // Stores this binding on the root view so it can be found from that view later.
    root.setTag(R.id.dataBinding, this);
    // Sets the flag and schedules the first rebind.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so the pass only resets the flag.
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
      // Any nonzero value counts as pending, because hasPendingBindings only compares against
      // zero.
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }
}
