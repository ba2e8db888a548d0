/*
 * Data binding that shows its text value in one TextView inside a LinearLayout. setText stores the
 * value, sets bit 0 and requests a rebind. executeBindings copies the value into the view whenever
 * bit 0 or the full-rebind bit 1 is set. mapBindings gets no id map, so both views at slots 0 and
 * 1 are found through binding tags.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HeaderTextBinding extends BaseTextBinding {

    public long dirtyFlags;
    @NonNull
    public final TextView textView;

    public HeaderTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(root, bindingComponent);
        // invalidateAll replaces this with 2 at the end of the constructor.
        dirtyFlags = -1L;

        Object[] objects = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);

        LinearLayout container = (LinearLayout) objects[0];
        container.setTag(null);

        textView = (TextView) objects[1];
        textView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setText(String value) {
        this.text = value;
        synchronized (this) {
            // The OR keeps a full rebind that is still pending, so the next pass sees both bits.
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
        // this value even if setText was never called. In that case the value is null.
        String value = text;
        // Bit 0: text changed, bit 1: full rebind.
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
            // Overwrites rather than ORs, because bit 1 alone already passes the mask 3.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
