/*
 * Binds the pinned-messages screen. inflate creates the ConstraintLayout root without a parent,
 * finds the back arrow and the list by id, and passes them to the private constructor, which only
 * stores them. getRoot returns that root.
 */
package com.app.sploot.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.sploot.R;

/**
 * View binding of layout/activity_pinned_messages.xml: a back arrow over the list of pinned
 * messages.
 */
public final class ActivityPinnedMessagesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backArrow;
    public final RecyclerView chatsRv;

    private ActivityPinnedMessagesBinding(ConstraintLayout rootView, ImageView backArrow, RecyclerView chatsRv) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.chatsRv = chatsRv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPinnedMessagesBinding inflate(LayoutInflater inflater) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_pinned_messages, null, false);
        // Both lookups search under the new root; an id missing from the layout gives a null field
        // rather than an error.
        return new ActivityPinnedMessagesBinding(root, root.findViewById(R.id.backArrow), root.findViewById(R.id.chatsRv));
    }
}
