/*
 * Data-binding class for a confirm dialog with a heading, a body and negative and positive
 * actions. It resolves the four views through mapBindings, hands them to its parent, and tracks
 * only one dirty bit because it binds no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.app.sploot.R;

public final class ConfirmDialogBinding extends DefaultDialogBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.default_txt_heading, 1);
    sViewsWithIds.put(R.id.default_txt_body, 2);
    sViewsWithIds.put(R.id.default_negative, 3);
    sViewsWithIds.put(R.id.default_positive, 4);
  }

  public long mDirtyFlags = -1L;

  public ConfirmDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order 3, 4, 2, 1 follows sViewsWithIds: default_negative, default_positive,
    // default_txt_body, then default_txt_heading, so any change to the id map must be mirrored
    // here.
    super(bindingComponent, root
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
    );
    ((LinearLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance later.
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
    // One bit is enough for hasPendingBindings to report work until executeBindings clears it.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
