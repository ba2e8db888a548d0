/*
 * Data binding class for a list layout that declares no binding variables, so it only maps views
 * and tracks a single invalidate flag. mapBindings fills six slots. Slot 0 is the root
 * ConstraintLayout, and slots 1 to 5 are the views whose ids are registered in sViewsWithIds; all
 * are passed to the RefreshableListBinding superclass. Because nothing is bound, executeBindings
 * just clears the flag.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.sploot.R;

public final class WalkListBinding extends RefreshableListBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes here must match the casts in the private constructor; for example, refreshWalks
        // at 4 is cast to SwipeRefreshLayout.
        sViewsWithIds.put(R.id.noWalksLl, 1);
        sViewsWithIds.put(R.id.takeWalkTxt, 2);
        sViewsWithIds.put(R.id.startWalk, 3);
        sViewsWithIds.put(R.id.refreshWalks, 4);
        sViewsWithIds.put(R.id.rvJourney, 5);
    }

    public WalkListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private WalkListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (SwipeRefreshLayout) bindings[4],
                (RecyclerView) bindings[5], (AppCompatButton) bindings[3], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit, so hasPendingBindings reports true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
