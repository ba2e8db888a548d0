/*
 * Data binding for a layout whose root is a RecyclerView and which has no bound variables, so its
 * dirty flags only record that a rebind was requested.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;

public final class ListBinding2 extends RecyclerBaseBinding {

    public long mDirtyFlags = -1L;

    public ListBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with one slot and no include or id tables fills slot 0 with the tagged root,
        // so this cast requires the layout root itself to be a RecyclerView.
        super(bindingComponent, root
                , (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        recyclerView.setTag(null);
        // This keyed tag is separate from the plain tag cleared just above, and it lets
        // DataBindingUtil.getBinding(root) return this object.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps a flag write here and the read in hasPendingBindings from interleaving;
        // requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 1L;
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
