/*
 * Binds a layout whose ConstraintLayout root includes the custom_action_bar layout and also holds
 * a RecyclerView and a no-record TextView. The constructor uses mapBindings to fill a four-slot
 * array. It passes slot 1, the included ToolbarScreenBinding, to the superclass as includedLayout
 * and registers it as a contained binding. The included binding is handled together with this one:
 * execution, pending checks and invalidation each reach it too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;

public final class ActionBarRecyclerBinding extends IncludedLayoutBaseBinding {

/**
 * Sized to the four binding slots. The include set up below is declared on slot 0, the root, and
 * places custom_action_bar in slot 1.
 */
public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

public static final SparseIntArray sViewsWithIds;

/**
 * Starts at -1, with all bits set, so the binding counts as pending before the first
 * executeBindings.
 */
public long dirtyFlags = -1L;

static {
    String[] layouts = {"custom_action_bar"};
    sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.custom_action_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.no_record, 3);
}

@Override
public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    // Runs the included toolbar binding through executeBindingsOn after this binding's flag has
    // been cleared.
    executeBindingsOn(includedLayout);
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending here, even when this binding's own
    // flag is 0.
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
}

@Override
public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2L;
    }
    // The included binding is invalidated before requestRebind, so the next rebind refreshes both.
    includedLayout.invalidateAll();
    requestRebind();
}

public ActionBarRecyclerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View rootView) {
    // The private constructor reads the mapped array by position, so slot indices must match
    // sIncludes and sViewsWithIds.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds));
}

private ActionBarRecyclerBinding(final DataBindingComponent bindingComponent, final View rootView, Object[] bindings) {
    // Slot 1 holds the included layout's binding; the superclass keeps it as includedLayout, which
    // the lines below register.
    super(bindingComponent, rootView, (ToolbarScreenBinding) bindings[1]);
    TextView noRecordText = (TextView) bindings[3];
    RecyclerView recyclerView = (RecyclerView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    ViewDataBinding containedBinding = includedLayout;
    if (containedBinding != null) {
        setContainedBinding(containedBinding);
    }
    rootView.setTag(R.id.dataBinding, this);
    // Called last, once includedLayout is set, because invalidateAll also invalidates the included
    // binding.
    invalidateAll();
}
}
