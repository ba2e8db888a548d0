/*
 * Concrete binding for a layout whose root is a FrameLayout and which has no binding variables.
 * The constructor resolves the root, clears its tag and registers the binding. The dirty flags
 * only record whether a full rebind is pending.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class FrameBinding extends FrameLayoutBinding {
  public long dirtyFlags = -1L;

  public FrameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root,
        (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.frameLayout.setTag(null);
    // Registering under R.id.dataBinding lets lookups on the root return this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // Nothing is bound, so a pass only clears the pending flag.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
