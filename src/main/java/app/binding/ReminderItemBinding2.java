/*
 * Data binding for a reminder list item with no bound variables. mapBindings reserves six slots:
 * the root at 0 and five views from the id table at 1 to 5. The constructor clears the root's tag
 * and registers itself on the root, and the dirty-flag methods only record that a rebind is
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class ReminderItemBinding2 extends BaseItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slot numbers run from 1 to 5 in this order, and the 6 passed to mapBindings covers these
        // five plus the root at slot 0.
        sViewsWithIds.put(R.id.blue_rect, 1);
        sViewsWithIds.put(R.id.tv_reminder_name, 2);
        sViewsWithIds.put(R.id.tv_remindertime, 3);
        sViewsWithIds.put(R.id.tv_pet_name, 4);
        sViewsWithIds.put(R.id.tv_reminder_category, 5);
    }

    public ReminderItemBinding2(DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ReminderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keyed under R.id.dataBinding, so DataBindingUtil.getBinding(root) returns this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 8L is nonzero, so after invalidateAll, hasPendingBindings returns true until
            // executeBindings resets the flags to 0.
            mDirtyFlags = 8L;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

}
