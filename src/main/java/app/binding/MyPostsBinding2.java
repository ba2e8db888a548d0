/*
 * Data-binding class for a posts list built on PostsListBindingBase. mapBindings finds the refresh
 * layout, the list, the empty-state scroll view and the create button, and the constructor passes
 * them up. Binding only ever sets or clears one dirty bit, since no variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.sploot.R;

public final class MyPostsBinding2 extends PostsListBindingBase {
    /**
     * R.id.createPost lands in slot 4, which the constructor passes to the parent as the
     * createButton argument; slot 0 is reserved for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshMyPosts, 1);
        sViewsWithIds.put(R.id.myPostsRv, 2);
        sViewsWithIds.put(R.id.emptyPostsLl, 3);
        sViewsWithIds.put(R.id.createPost, 4);
    }
    public long mDirtyFlags = -1L;

    public MyPostsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MyPostsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this object on the root so that DataBindingUtil.getBinding can retrieve it.
        root.setTag(R.id.dataBinding, this);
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
        // Replaces the initial -1 flags, so hasPendingBindings stays true only until
        // executeBindings resets them to 0.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
