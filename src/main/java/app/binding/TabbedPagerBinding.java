/*
 * Holds a ConstraintLayout root with a ViewPager2 and a TabLayout, both supplied by the caller;
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabbedPagerBinding implements ViewBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
    /**
     * The pager comes before the tab layout in the parameter list; their types differ, so a
     * swapped call does not compile.
     */
    public TabbedPagerBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull ViewPager2 viewPager,
                              @NonNull TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
