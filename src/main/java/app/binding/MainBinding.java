/*
 * Data binding for the main screen: a ConstraintLayout root holding a ViewPager2 and a
 * BottomNavigationView, with no bound variables. mapBindings fills three slots using the id table,
 * and the constructor passes the pager and the navigation view to BottomNavBaseBinding. The
 * dirty-flag methods only track that a rebind was requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.sploot.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainBinding extends BottomNavBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is already true before the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // view_pager maps to slot 1 and bottom_navigation to slot 2, which is why the super call
        // passes bindings[2] first and bindings[1] second.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.bottom_navigation, 2);
    }

    public MainBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (BottomNavigationView) bindings[2], (ViewPager2) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under R.id.dataBinding, so
        // DataBindingUtil.getBinding(root) can find it later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

}
