/*
 * Binds a memories screen layout whose views carry no bound expressions. VIEW_IDS tells
 * mapBindings which array slot each view id fills, and the constructor hands five of those views
 * to the base class. Dirty-flag handling only records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.sploot.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MemoryPostsBinding extends MemoryPostsBindingBase  {
  /**
   * Maps view resource ids to slots 1 to 6 of the mapped array; slot 0 holds the root
   * ConstraintLayout, which the constructor casts separately.
   */
  public static final SparseIntArray VIEW_IDS;
  
  public long dirtyFlags = -1L;
  
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.backIcon, 1);
    VIEW_IDS.put(R.id.divider, 2);
    VIEW_IDS.put(R.id.memoryPromptCompose, 3);
    VIEW_IDS.put(R.id.refreshMyPosts, 4);
    VIEW_IDS.put(R.id.myMemoriesRv, 5);
    VIEW_IDS.put(R.id.createMemory, 6);
  }
  
  public MemoryPostsBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    // Seven slots are the root plus the six ids above; for example, R.id.createMemory lands in
    // slot 6 and becomes the FloatingActionButton.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }
  private MemoryPostsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] fieldMapArguments) {
    super(bindingComponent, root,
            (ImageView) fieldMapArguments[1], (FloatingActionButton) fieldMapArguments[6],
            (ComposeView) fieldMapArguments[3], (RecyclerView) fieldMapArguments[5],
            (SwipeRefreshLayout) fieldMapArguments[4]);
    ((ConstraintLayout) fieldMapArguments[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    // No view depends on state here, so binding only clears the flags.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Setting 1 makes hasPendingBindings true until the requested rebind runs executeBindings.
      this.dirtyFlags = 1;
    }
    this.requestRebind();
  }
}
