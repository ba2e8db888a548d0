/*
 * Data binding class for a saved-posts layout that holds no binding expressions. The constructor
 * maps the layout's views into slots and passes them to the shared base, and the rebinding methods
 * only set, report and clear a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.sploot.R;

public final class FragmentSavedPostsBinding extends RefreshListBaseBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, hence
     * six slots for five ids.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewsWithIds = sparseintarray;
        sparseintarray.put(R.id.back_icon, 1);
        sparseintarray.put(R.id.savedPostsTxt, 2);
        sparseintarray.put(R.id.refreshSavedPosts, 3);
        sparseintarray.put(R.id.savedPostsRv, 4);
        sparseintarray.put(R.id.emptySavedPostsLl, 5);
    }

    public FragmentSavedPostsBinding(androidx.databinding.DataBindingComponent bindingcomponent, @NonNull View view) {
        this(bindingcomponent, view, ViewDataBinding.mapBindings(bindingcomponent, view, 6, null, viewsWithIds));
    }

    private FragmentSavedPostsBinding(androidx.databinding.DataBindingComponent bindingcomponent, @NonNull View view, Object[] bindings) {
        super(view, (ImageView) bindings[1], (LinearLayout) bindings[5], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3], bindingcomponent);
        // Set to all bits before invalidateAll narrows it to 1, so a pending bind is recorded from
        // construction on.
        dirtyFlags = -1L;
        TextView textview = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = dirtyFlags;
            if (flags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the lock is released, so the rebind request never runs while this binding's
        // monitor is held.
        requestRebind();
        return;
    }
}
