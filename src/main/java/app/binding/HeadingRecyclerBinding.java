/*
 * Data-binding class for a screen whose root contains an included heading bar plus a list and an
 * empty-state text. It maps the include into slot 1 and the list views into slots 2 and 3, and
 * adopts the heading bar as a contained binding. On each full rebind it resets the bar, then runs
 * the bar's own pending bindings. Pending work counts both its own flags and the bar's.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;

public final class HeadingRecyclerBinding extends IncludeHeadingBinding {
  /**
   * Sized 4 to match the slot count given to mapBindings; the include sits under slot 0 and fills
   * slot 1 with the custom_heading_bar layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
  static {
    String[] includedLayouts = new String[]{"custom_heading_bar"};
    sIncludes.setIncludes(0, includedLayouts, new int[]{1}, new int[]{R.layout.custom_heading_bar});
  }

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.noData, 3);
  }

  public long mDirtyFlags = -1L;

  public HeadingRecyclerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HeadingRecyclerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (ActionRowBinding) bindings[1]
      , (ConstraintLayout) bindings[0]
    );
    // Mapped views without fields; the casts still check their types
    TextView noData = (TextView) bindings[3];
    RecyclerView recyclerView = (RecyclerView) bindings[2];
    ViewDataBinding included = this.headingBar;
    if (included != null) {
      // Makes this binding the bar's container, so the bar's rebind requests go through this
      // binding.
      setContainedBinding(included);
    }
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only invalidateAll sets flags here, so the heading bar is reset on every full rebind
    if ((dirtyFlags & 0x140L) != 0) {
        this.headingBar.clearSubtitle();
    }
    if ((dirtyFlags & 0x108L) != 0) {
        this.headingBar.clearShowPrimary();
    }
    if ((dirtyFlags & 0x104L) != 0) {
        this.headingBar.clearShowSecondary();
    }
    // Flushes the heading bar's pending bindings in this same pass rather than leaving them for a
    // later frame.
    executeBindingsOn(this.headingBar);
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headingBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    // The bar is invalidated too, so hasPendingBindings stays true until both bindings have
    // executed.
    headingBar.invalidateAll();
    requestRebind();
  }
}
