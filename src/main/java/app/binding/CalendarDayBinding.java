/*
 * Data-binding class for a calendar day cell that finds its views by id, registers itself on the
 * root and binds no variables, so it only tracks one dirty bit. The constructor maps four slots,
 * invalidateAll then requests the first rebind, and executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.sploot.R;

public final class CalendarDayBinding extends BaseItemBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, which
   * is why the array size passed below is 4.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selection_circle, 1);
    sViewsWithIds.put(R.id.view_circle, 2);
    sViewsWithIds.put(R.id.calendarDay, 3);
  }

  /**
   * Starts as -1 (all bits set), so hasPendingBindings reports true even before invalidateAll
   * narrows it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public CalendarDayBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private CalendarDayBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    // Mapped views without fields; the casts still check their types
    TextView calendarDay = (TextView) bindings[3];
    View selectionCircle = (View) bindings[1];
    View viewCircle = (View) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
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
