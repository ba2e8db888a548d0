/*
 * Data binding for the login screen, which includes a social signup layout with its own
 * ClickableBinding2. mapBindings fills four slots from the include and id tables, and the
 * constructor keeps slot 0 as the root and slot 1 as the included binding. invalidateAll marks
 * this binding and the child dirty, and hasPendingBindings reports pending work in either one.
 * executeBindings clears the flags, makes the flagged calls on the child and then runs the child's
 * own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class LoginBinding extends LoginBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"social_signup_layout"};
        // Views included from social_signup_layout inside slot 0 go to slot 1, which matches the
        // cast of bindings[1] below; the IncludedLayouts size of 4 matches the slot count given to
        // mapBindings.
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.social_signup_layout});
        sViewsWithIds = new SparseIntArray();
        // loginAnimation and tnc take slots 2 and 3, so the Object[] has four entries.
        sViewsWithIds.put(R.id.loginAnimation, 2);
        sViewsWithIds.put(R.id.tnc, 3);
    }

    public LoginBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (ClickableBinding2) bindings[1]
        );
        rootLayout.setTag(null);

        // The included layout reports its changes to this binding.
        ViewDataBinding included = this.socialSignupLayout;
        if (included != null) {
            setContainedBinding(included);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 falls in all three masks used by executeBindings (0x22, 0x30 and 0x28), so
                // a full invalidate runs every refresh call on the included layout.
                mDirtyFlags = 32L;
        }
        // The child is invalidated as well, so it also has pending work for executeBindingsOn to
        // run.
        this.socialSignupLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (socialSignupLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during the refresh
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each group of dirty flags refreshes its part of the included layout.
        long flagsForRefreshContent = 0x22L & dirtyFlags;
        long flagsForRefreshState = dirtyFlags & 0x30L;
        // Example: dirtyFlags 0x20 is nonzero under each mask, so the listener is cleared, then
        // clearData and refreshData run; a value of 0x02 would trigger only refreshData.
        if ((0x28L & dirtyFlags) != 0L) {
            socialSignupLayout.setClickListener(null);
        }
        if (flagsForRefreshState != 0L) {
            socialSignupLayout.clearData();
        }
        if (flagsForRefreshContent != 0L) {
            socialSignupLayout.refreshData();
        }
        // This runs after the calls above, so the child applies the values just set on it in the
        // same pass.
        executeBindingsOn(socialSignupLayout);
    }
}
