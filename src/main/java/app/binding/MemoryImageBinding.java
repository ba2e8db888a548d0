/*
 * Concrete binding for the single-image layout. mapBindings fills a two-slot array, with slot 0
 * holding the ConstraintLayout root and slot 1 holding the image handed to MemoryImageBaseBinding.
 * The constructor then tags the root with this binding and calls invalidateAll, whose flag
 * executeBindings later resets to 0 without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class MemoryImageBinding extends MemoryImageBaseBinding {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  static {
    viewIdIndexMap.put(R.id.memoryImg, 1);
  }

  public long dirtyFlags = -1L;

  public MemoryImageBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIdIndexMap));
  }

  private MemoryImageBinding(final DataBindingComponent component, final View root,
      final Object[] bindings) {
    super(component, root, (ImageView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing the binding in the root's R.id.dataBinding tag lets code look up the existing
    // binding from its view.
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
