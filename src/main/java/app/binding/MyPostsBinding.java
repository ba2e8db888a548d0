/*
 * Data binding for a list of the user's posts with pull-to-refresh and an empty-state view that
 * binds no variables. The public constructor maps four slots, and the private constructor hands
 * the scroll view, list and refresh layout to the base. The binding is registered on the root and
 * marked dirty once, and executeBindings only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.sploot.R;

public final class MyPostsBinding extends ScrollListBinding2 {

    /**
     * Puts refreshMyPosts at slot 1, myPostsRv at 2 and emptyPostsLl at 3. Slot 0 is the root
     * ConstraintLayout, which is why four slots are mapped.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public MyPostsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    private MyPostsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 3 is cast to NestedScrollView, so the view with id emptyPostsLl must be one, or
        // construction throws ClassCastException.
        super(root, (NestedScrollView) objects[3], (RecyclerView) objects[2], (SwipeRefreshLayout) objects[1], bindingComponent);
        dirtyFlags = -1L;

        ConstraintLayout pullLayout = (ConstraintLayout) objects[0];
        pullLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so resetting the flag is the whole pass.
            dirtyFlags = 0L;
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
            // Replaces the -1 set in the constructor, so hasPendingBindings is true until the
            // first pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.refreshMyPosts, 1);
        VIEW_ID_MAP.put(R.id.myPostsRv, 2);
        VIEW_ID_MAP.put(R.id.emptyPostsLl, 3);
    }
}
