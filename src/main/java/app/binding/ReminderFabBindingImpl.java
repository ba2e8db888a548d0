/*
 * Data binding for a frame layout that includes a reminders list layout and adds a floating action
 * button. The constructor maps three slots, passes the included binding from slot 1 to the
 * superclass and makes this binding its container. Rebinding is chained: invalidateAll marks both
 * this binding and the included one, and executeBindings clears its own flags then runs the
 * included binding. hasPendingBindings is true if either has pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import com.github.clans.fab.FloatingActionButton;

public final class ReminderFabBindingImpl extends SingleViewBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    public ReminderFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // includedLayouts tells mapBindings to inflate a binding for the include rather than just
        // find a view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIdIndices));
    }
    private ReminderFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (BaseCalendarBinding) objArr[1]);
        this.dirtyFlags = -1L;
        // The button is cast to check its type but not kept.
        FloatingActionButton addReminderButton = (FloatingActionButton) objArr[2];
        ViewDataBinding includedBinding = this.content;
        // Skipped when no included binding is present, so setContainedBinding never receives null.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        ((FrameLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Three slots: 0 is the root FrameLayout that holds the include, 1 the included reminders
        // binding, and 2 the action button found by id.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"layout_view_all_reminders"}, new int[]{1}, new int[]{R.layout.layout_view_all_reminders});
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.fab_add_reminder, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.content);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j != 0) {
                return true;
            }
        }
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is nonzero, so hasPendingBindings stays true until executeBindings runs. The
            // included binding is invalidated before requestRebind, so both are dirty when the
            // rebind runs.
            this.dirtyFlags = 2L;
        }
        this.content.invalidateAll();
        requestRebind();
    }
}
