/*
 * Concrete data binding for the feed layout with refresh, list and empty-state views. The public
 * constructor maps the inflated tree into a four-slot array. It passes slots 3, 2 and 1 as scroll
 * view, recycler view and refresh layout, then tags the root and forces an initial rebind.
 * dirtyFlags tracks pending work: invalidateAll sets it to 1, executeBindings clears it, and
 * hasPendingBindings tests it for nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.sploot.R;

public final class MyMemoriesBindingImpl extends FeedRefreshBinding {
    /**
     * refreshMyPosts maps to slot 1, myMemoriesRv to 2 and emptyPostsLl to 3. The count of 4
     * passed to mapBindings covers these three plus root slot 0.
     */
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    public MyMemoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdIndices));
    }
    private MyMemoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass takes the root view first and the component last, and the slots go in the
        // reverse order 3, 2, 1.
        super(view, (NestedScrollView) objArr[3], (RecyclerView) objArr[2], (SwipeRefreshLayout) objArr[1], bindingComponent);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.refreshMyPosts, 1);
        viewIdIndices.put(R.id.myMemoriesRv, 2);
        viewIdIndices.put(R.id.emptyPostsLl, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
