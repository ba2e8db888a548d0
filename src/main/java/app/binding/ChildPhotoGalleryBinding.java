/*
 * Minimal concrete binding: after mapping its one root view and clearing that view's tag, it tags
 * the root with itself and calls invalidateAll, which sets dirtyFlags to 1 and asks for a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

/**
 * Binding of the child_photo_gallery layout, which binds no views beside its root.
 */
public final class ChildPhotoGalleryBinding extends EmptyBaseBinding {
  public long dirtyFlags = -1L;

  public ChildPhotoGalleryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    ((View) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
}
