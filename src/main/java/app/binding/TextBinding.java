/*
 * Data binding that shows the title value in a single TextView. setTitle stores the value, sets
 * bit 0 and requests a rebind. executeBindings writes the title into the view whenever bit 0 or
 * the full-rebind bit 1 is set. invalidateAll sets bit 1, so the view is written on the first pass
 * after construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextBinding extends TitleBinding {

    /**
     * Bit 0 marks a new title and bit 1 a full rebind. Access happens under the instance lock.
     */
    public long dirtyFlags;
    @NonNull
    public final TextView textView;

    public TextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(root, bindingComponent);
        // invalidateAll replaces this with 2 before the constructor returns.
        dirtyFlags = -1L;

        // Only one slot is mapped and there is no id map. That slot is cast to TextView, so the
        // layout's bound view must be a TextView.
        Object[] objects = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);

        textView = (TextView) objects[0];
        textView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // The OR keeps a full rebind that is still pending.
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localFlags;
        synchronized (this) {
            localFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Example: after construction the flags are 2, and 2 & 3 = 2, so the first pass writes
        // this value. If setTitle was never called, the value is null.
        String value = title;
        // Bit 0: title changed, bit 1: full rebind.
        if ((localFlags & 3) != 0L) {
            TextViewBindingAdapter.setText(textView, value);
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
            // Overwrites rather than ORs, because bit 1 alone passes the mask 3.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
