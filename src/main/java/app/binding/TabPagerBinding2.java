/*
 * View binding for a root ConstraintLayout holding an action button, a tab layout and a
 * ViewPager2. The root and all three children come in through the constructor, and getRoot returns
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * The three child parameters have distinct types, so passing them in the wrong order fails to
     * compile.
     */
    public TabPagerBinding2(@NonNull ConstraintLayout root, @NonNull ImageButton imageButton, @NonNull TabLayout tabLayout2, @NonNull ViewPager2 viewPager2) {
        this.rootView = root;
        this.actionButton = imageButton;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
