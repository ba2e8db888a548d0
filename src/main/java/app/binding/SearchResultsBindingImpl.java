/*
 * Concrete data binding for search results: a no-results layout, an empty-feed layout with a
 * reload button, and the results list. The constructor maps five slots, passes slots 2, 1, 3 and 4
 * to the superclass, clears the root tag, registers itself and calls invalidateAll. dirtyFlags is
 * 1 after that call and 0 after executeBindings, and hasPendingBindings returns whether it is
 * nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;

public final class SearchResultsBindingImpl extends RecyclerPanelBinding {
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public SearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdIndices));
    }
    private SearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 2 (empty_feed_ll) comes before slot 1 (noResultsLl) because the superclass takes
        // the two LinearLayouts in that order. Both have the same type, so swapping them would
        // still compile.
        super(bindingComponent, view, (LinearLayout) objArr[2], (LinearLayout) objArr[1], (AppCompatButton) objArr[3], (RecyclerView) objArr[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        // noResultsLl is slot 1, empty_feed_ll 2, reload_feed_error_btn 3 and searchResultRv 4;
        // the root takes slot 0.
        sparseIntArray.put(R.id.noResultsLl, 1);
        viewIdIndices.put(R.id.empty_feed_ll, 2);
        viewIdIndices.put(R.id.reload_feed_error_btn, 3);
        viewIdIndices.put(R.id.searchResultRv, 4);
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
