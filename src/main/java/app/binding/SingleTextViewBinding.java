/*
 * Binds a layout with a single TextView, whose text a binding pass sets to null when bit 0 or 1 is
 * dirty. invalidateAll sets bit 1 and schedules the pass. The constructor calls invalidateAll so
 * the first pass runs after setup.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SingleTextViewBinding extends PlainViewBinding {

    @NonNull
    public final TextView textView;

    public long pendingFlags;

    public SingleTextViewBinding(DataBindingComponent bindComponent, @NonNull View root) {
        // mapBindings returns a single slot, index 0, which the private constructor reads as the
        // TextView.
        this(bindComponent, root, ViewDataBinding.mapBindings(bindComponent, root, 1, null, null));
    }

    private SingleTextViewBinding(DataBindingComponent bindComponent, View root, Object[] views) {
        super(root, bindComponent);
        // The int -1 widens to a long with every bit set, and invalidateAll below replaces it with
        // 2.
        pendingFlags = -1;
        textView = (TextView)views[0];
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Flags are copied and reset together under the lock, so an invalidation during the update
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        // rebind the text only when one of the two lowest flags is dirty
        if ((dirtyFlags & 3L) != 0L) {
            // After invalidateAll, 2 & 3 = 2, so the first pass clears the text.
            TextViewBindingAdapter.setText(this.textView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (pendingFlags != 0) { return true; } }
        return false;
    }
}
