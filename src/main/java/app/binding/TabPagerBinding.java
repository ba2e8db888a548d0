/*
 * Inflates the tab_pager layout and binds its CoordinatorLayout root to a ViewPager2, a
 * ComposeView and a TabLayout. The one-argument inflate delegates to the three-argument one with
 * no parent. That one inflates without attaching, adds the root itself when asked, and hands the
 * view to bind. bind looks up each child in turn inside a labeled block, so any missing view
 * breaks out to a single throw.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.app.sploot.R;

public final class TabPagerBinding implements ViewBinding {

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

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is never added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating unattached and adding the root afterwards keeps bind working on the layout
        // root; with attachToRoot true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View root) {
        // Each lookup sets id first, so the exception names the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(root, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.composeContent;
            ComposeView composeContent = ViewBindings.findChildViewById(root, id);
            if (composeContent == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
            if (tabLayout == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here.
            return new TabPagerBinding((CoordinatorLayout) root, pager, composeContent, tabLayout);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
