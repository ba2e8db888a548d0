/*
 * Data binding for a people feed with an empty-feed container, a no-results container and a users
 * RecyclerView, with no bound variables. mapBindings fills five slots from the id table. The
 * constructor passes three of them to SearchPeopleBinding, then clears the root tag and registers
 * itself on the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;

public final class UsersFeedBinding extends SearchPeopleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.empty_feed_ll, 1);
        sViewsWithIds.put(R.id.reload_feed_error_btn, 2);
        sViewsWithIds.put(R.id.noResultsLl, 3);
        sViewsWithIds.put(R.id.usersRv, 4);
    }

    public UsersFeedBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private UsersFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from the id table: 1 is empty_feed_ll, 3 is noResultsLl and 4 is
        // usersRv. Each cast throws ClassCastException if the layout uses a different view type at
        // that id.
        super(bindingComponent, root
                , (LinearLayout) bindings[1], (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets the flags to 1 and requests a rebind; executeBindings only resets
        // them to 0.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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
