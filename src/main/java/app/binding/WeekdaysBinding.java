/*
 * Data binding for a LinearLayout with one TextView per weekday and no variables to bind.
 * mapBindings fills an eight-slot array: slot 0 is the root, and slots 1 to 7 hold Sunday through
 * Saturday as registered in sViewsWithIds. The constructor reads those slots by index, clears the
 * root tag and tags rootView with this binding. The dirty-flag methods only set and clear a single
 * bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class WeekdaysBinding extends EmptyBaseBinding {

public static final SparseIntArray sViewsWithIds = new SparseIntArray();

/**
 * Starts at -1, so the binding counts as pending until executeBindings first runs.
 */
public long dirtyFlags = -1L;

static {
    sViewsWithIds.put(R.id.sunday_tv, 1);
    sViewsWithIds.put(R.id.monday_tv, 2);
    sViewsWithIds.put(R.id.tuesday_tv, 3);
    sViewsWithIds.put(R.id.wednesday_tv, 4);
    sViewsWithIds.put(R.id.thursday_tv, 5);
    sViewsWithIds.put(R.id.friday_tv, 6);
    sViewsWithIds.put(R.id.saturday_tv, 7);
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
        // Sets the one bit used here; executeBindings clears it and has no view updates to make.
        dirtyFlags = 1L;
    }
    requestRebind();
}

public WeekdaysBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View rootView) {
    // The count 8 gives indices 0 to 7, covering the root plus the seven registered day views that
    // the constructor reads.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, sViewsWithIds));
}

private WeekdaysBinding(final DataBindingComponent bindingComponent, final View rootView, Object[] bindings) {
    super(bindingComponent, rootView);
    TextView fridayText = (TextView) bindings[6];
    TextView mondayText = (TextView) bindings[2];
    TextView saturdayText = (TextView) bindings[7];
    TextView sundayText = (TextView) bindings[1];
    TextView thursdayText = (TextView) bindings[5];
    TextView tuesdayText = (TextView) bindings[3];
    TextView wednesdayText = (TextView) bindings[4];
    ((LinearLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    // Called last, once mapping is done, so the new binding starts with its flag set and a rebind
    // requested.
    invalidateAll();
}
}
