/*
 * Concrete dialog binding that maps a heading, a body and a positive button from the inflated view
 * tree and tracks pending work in one dirty-flag field. The public constructor maps the views, the
 * private one hands them to the parent, and the constructor ends with invalidateAll, which marks
 * the binding dirty and asks for a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.sploot.R;

public final class DefaultDialogBinding3 extends PositiveDialogBinding  {

    /**
     * Maps each view id to its slot in the bindings array: slot 0 is the root layout, and heading,
     * body and positive button are slots 1 to 3.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.default_txt_heading, 1);
        viewsWithIds.put(R.id.default_txt_body, 2);
        viewsWithIds.put(R.id.default_positive, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until executeBindings first
     * runs.
     */
    public long dirtyFlags = -1L;

    public DefaultDialogBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers the root slot plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private DefaultDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in reverse of their id order: slot 3 is the positive button, then
        // slot 2 the body, then slot 1 the heading.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        // Registers this binding on the root view so the data binding library can find it from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** @return true while any dirty flag is still set */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** Resets all dirty flags to {@code false} for all bindings */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Whatever value was set before, the binding counts as up to date afterwards.
            dirtyFlags = 0;
        }
    }

    /** Re-evaluates binding expressions for all fields */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }


}
