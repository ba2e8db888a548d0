/*
 * Binds a list row with background and foreground layouts, a delete icon and a divider, and
 * exposes only its text view. The text view takes slot 1 of the six that mapBindings fills, and
 * VIEW_ID_MAP supplies slots 2 to 5. invalidateAll sets flag 2, and a binding pass that sees bit 0
 * or 1 set clears the text to null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DividerItemBinding extends BaseItemBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @NonNull
    public final TextView textView;
    public long pendingFlags;

    public DividerItemBinding(DataBindingComponent bindComponent, @NonNull View view) {
        this(bindComponent, view, ViewDataBinding.mapBindings(bindComponent, view, 6, null, VIEW_ID_MAP));
    }

    private DividerItemBinding(DataBindingComponent bindComponent, View view, Object[] objs) {
        super(bindComponent, view);
        ConstraintLayout backgroundLayout = (ConstraintLayout)objs[2];
        // The divider is cast to plain View, so any view type at slot 5 is accepted.
        View divider = (View)objs[5];
        ConstraintLayout foregroundLayout = (ConstraintLayout)objs[4];
        ImageView deleteIcon = (ImageView)objs[3];
        pendingFlags = -1L;
        ((ConstraintLayout)objs[0]).setTag(null);
        this.textView = (TextView)objs[1];
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Calling invalidateAll last schedules the first pass only after textView and the root tag
        // are in place.
        invalidateAll();
    }

    static {
        VIEW_ID_MAP.put(R.id.background_view, 2);
        VIEW_ID_MAP.put(R.id.img_delete, 3);
        VIEW_ID_MAP.put(R.id.foreground_view, 4);
        VIEW_ID_MAP.put(R.id.divider, 5);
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
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        // rebind the text only when one of the two lowest flags is dirty
        if ((dirtyFlags & 3L) != 0L) {
            // With flags of 2 after invalidateAll, 2 & 3 = 2 and the text is set to null. Flags of
            // 4 alone would skip this.
            TextViewBindingAdapter.setText(textView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (pendingFlags != 0) { return true; } }
        return false;
    }
}
