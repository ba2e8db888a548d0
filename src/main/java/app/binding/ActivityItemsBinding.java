/*
 * Data binding for a CoordinatorLayout root that holds a ComposeView, a TabLayout and a
 * ViewPager2, with no variables to bind. mapBindings fills a four-slot array from the ids
 * registered in sViewsWithIds, and the constructor reads those slots by index. The dirty-flag
 * methods only set and clear one bit, so executeBindings has no view work to do.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.sploot.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityItemsBinding extends EmptyBaseBinding {

/**
 * The numbers here are the indices the constructor reads from the bindings array; slot 0 is the
 * root.
 */
public static final SparseIntArray sViewsWithIds = new SparseIntArray();

/**
 * Starts at -1 so hasPendingBindings reports true until executeBindings first runs.
 */
public long dirtyFlags = -1L;

static {
    sViewsWithIds.put(R.id.composeView, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.activityItemsVp, 3);
}

@Override
public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
        return;
    }
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
        return false;
    }
}

@Override
public final void invalidateAll() {
    synchronized(this) {
        // Sets the only bit used here; hasPendingBindings stays true until executeBindings resets
        // it to 0.
        dirtyFlags = 1L;
    }
    requestRebind();
}

public ActivityItemsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View rootView) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
}

private ActivityItemsBinding(final DataBindingComponent bindingComponent, final View rootView, Object[] bindings) {
    super(bindingComponent, rootView);
    ViewPager2 pager = (ViewPager2) bindings[3];
    ComposeView composeView = (ComposeView) bindings[1];
    TabLayout tabLayout = (TabLayout) bindings[2];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
}
}
