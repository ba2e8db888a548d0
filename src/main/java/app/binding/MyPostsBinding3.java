/*
 * Binds a posts screen made of a SwipeRefreshLayout, a RecyclerView and a NestedScrollView, and
 * passes them to the superclass. mapBindings fills four slots: the root ConstraintLayout at 0 and
 * the rest from VIEW_ID_MAP. With no expressions, the flags only mark a pending pass from
 * invalidateAll until executeBindings.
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

public final class MyPostsBinding3 extends PostsListBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long pendingFlags;

    public MyPostsBinding3(DataBindingComponent bindComponent, @NonNull View root) {
        this(bindComponent, root, ViewDataBinding.mapBindings(bindComponent, root, 4, null, VIEW_ID_MAP));
    }

    private MyPostsBinding3(DataBindingComponent bindComponent, View root, Object[] objs) {
        // The superclass takes the root first and the component last, and expects the scroll view,
        // RecyclerView and refresh layout in that order, which are slots 3, 2 and 1.
        super(root, (NestedScrollView)objs[3], (RecyclerView)objs[2], (SwipeRefreshLayout)objs[1], bindComponent);
        pendingFlags = -1L;
        ((ConstraintLayout)objs[0]).setTag(null);
        // The keyed tag on the root lets this binding be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        VIEW_ID_MAP.put(R.id.refreshMyPosts, 1);
        VIEW_ID_MAP.put(R.id.testimonialsRv, 2);
        VIEW_ID_MAP.put(R.id.emptyPostsLl, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (pendingFlags != 0) { return true; } }
        return false;
    }
}
