package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import bindingbase.BindingRoot;

/**
 * Holds a pager, its tab layout and a ComposeView under a CoordinatorLayout root. This class only
 * stores the references and does not link the tabs to the pager.
 */
public final class TabPagerBinding implements BindingRoot {

@NonNull
public final CoordinatorLayout root;

@NonNull
public final ViewPager2 pager;

@NonNull
public final ComposeView composeContent;

@NonNull
public final TabLayout tabLayout;

public TabPagerBinding(@NonNull final CoordinatorLayout root, @NonNull final ViewPager2 pager,
        @NonNull final ComposeView composeContent, @NonNull final TabLayout tabLayout) {
    this.root = root;
    this.pager = pager;
    this.composeContent = composeContent;
    this.tabLayout = tabLayout;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}
}
