/*
 * Inflates the all-communities screen and keeps its root, back arrow and list in final fields;
 * inflate builds it, and getRoot gives the view to set as content.
 */
package com.torvavik.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/activity_all_communities.xml: a back arrow over the list of groups to
 * join.
 */
public final class ActivityAllCommunitiesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backArrow;
    public final RecyclerView allGroupsRv;

    private ActivityAllCommunitiesBinding(ConstraintLayout rootView, ImageView backArrow, RecyclerView allGroupsRv) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.allGroupsRv = allGroupsRv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAllCommunitiesBinding inflate(LayoutInflater inflater) {
        // With a null parent the layout's root comes back unattached and its layout_ attributes
        // get no params; the cast throws unless that root is a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_all_communities, null, false);
        return new ActivityAllCommunitiesBinding(root, root.findViewById(R.id.backArrow), root.findViewById(R.id.allGroupsRv));
    }
}
