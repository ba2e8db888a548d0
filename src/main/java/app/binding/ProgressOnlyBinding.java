/*
 * Data-binding class for a layout that is only a progress bar; it tracks one dirty bit since
 * nothing is bound.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.app.sploot.R;

public final class ProgressOnlyBinding extends ProgressBarBinding {
  public long mDirtyFlags = -1L;

  public ProgressOnlyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot and no include or id tables, so slot 0 is the root itself, and it must be a
    // ProgressBar for the cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private ProgressOnlyBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.ProgressBar) bindings[0]
    );
    // progressBar is also the root, so this clears the root's tag before setTag stores the binding
    // under R.id.dataBinding.
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
