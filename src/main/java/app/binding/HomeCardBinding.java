/*
 * Concrete card binding that finds the card root and one text view, and keeps a dirty-flag field
 * for pending work. The public constructor maps the views into a two-slot array: slot 0 is the
 * card and slot 1 is the text view. The private constructor passes the card to the parent,
 * registers the binding on the root and calls invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.sploot.R;

public final class HomeCardBinding extends CardBaseBinding  {

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.home_tv, 1);
    }

    /**
     * The value -1 has every bit set, so a new binding reports pending work until executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;

    public HomeCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 2 leaves room for the root card in slot 0 and home_tv in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private HomeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[0]);
        TextView textView = (TextView) bindings[1];
        // Removes the tag from the card view once mapBindings has located it.
        this.cardView.setTag(null);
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
            dirtyFlags = 0;
        }
    }

    /** Re-evaluates binding expressions for all fields */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This sets a nonzero value, so hasPendingBindings reports true until the next
            // executeBindings call.
            dirtyFlags = 1;
        }
        requestRebind();
    }


}
