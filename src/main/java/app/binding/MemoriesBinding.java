/*
 * Data-binding class for a memories list screen with a refresh layout, a RecyclerView, an
 * empty-state scroll view and a create button. It resolves those four views through mapBindings
 * and hands them to its parent. It tracks a single dirty bit because it binds no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.sploot.R;

public final class MemoriesBinding extends BaseRefreshListBinding {

    /**
     * Slot numbers index the array from mapBindings; slot 0 is the root, so four ids need an array
     * of 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshMyPosts, 1);
        sViewsWithIds.put(R.id.myMemoriesRv, 2);
        sViewsWithIds.put(R.id.emptyPostsLl, 3);
        sViewsWithIds.put(R.id.createMemory, 4);
    }
    public long mDirtyFlags = -1L;

    public MemoriesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MemoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are read from slots 4, 3, 2, 1 (create button, empty view, list, refresh
        // layout), which reverses the id map's order.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
