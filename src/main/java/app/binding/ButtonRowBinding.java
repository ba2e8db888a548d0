/*
 * Concrete data binding for a row whose title and subtitle text views share one click listener.
 * The public constructor maps the layout's views into a five-slot array, and the private
 * constructor picks the title, subtitle and container out of that array. A dirty bit mask records
 * what changed. setClickHandler and invalidateAll set bits and request a rebind, and
 * executeBindings later takes and clears the mask and reattaches the listeners only when a
 * relevant bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class ButtonRowBinding extends ClickableBinding {

    /**
     * Maps view ids to slots in the mapBindings array: layout_container goes to 3 and
     * button_container to 4. The remaining slots come from binding tags.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Bit 1 marks a new click handler and bit 3 a full rebind. Every read and write happens under
     * the instance lock.
     */
    public long dirtyFlags;

    public ButtonRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (TextView) objects[2], (TextView) objects[1], (ConstraintLayout) objects[0]);
        // Starts as all ones, but invalidateAll at the end of the constructor replaces it with 8
        // before any pass runs.
        dirtyFlags = -1L;

        LinearLayout container = (LinearLayout) objects[4];

        // Clears the binding tags that were used to locate these views.
        titleView.setTag(null);
        subtitleView.setTag(null);

        LinearLayout containerInner = (LinearLayout) objects[3];
        this.container.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setClickHandler(View.OnClickListener handler) {
        // The field is assigned before the bit is set, so the pass that the bit triggers reads the
        // new listener.
        this.clickHandler = handler;
        synchronized (this) {
            dirtyFlags |= 2L;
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
        // Read after the flags are taken, so the current field value is what gets attached.
        View.OnClickListener handler = clickHandler;
        // Bit 1: click handler changed, bit 3: full rebind.
        if ((localFlags & 10) != 0L) {
            titleView.setOnClickListener(handler);
            subtitleView.setOnClickListener(handler);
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
            // This overwrites the mask instead of ORing into it, because 8 falls inside the mask
            // 10 and a full pass already covers the handler. Example: after invalidateAll the
            // flags are 8, and 8 & 10 = 8, so both listeners are set. After setClickHandler alone
            // the flags are 2, and 2 & 10 = 2, so they are set as well.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.layout_container, 3);
        VIEW_ID_MAP.put(R.id.button_container, 4);
    }
}
