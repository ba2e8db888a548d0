/*
 * Binds the poll sheet. inflate creates the FrameLayout root with no parent, and the constructor
 * finds the ComposeView in which the poll composable is set. getRoot returns that root.
 */
package com.app.sploot.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.app.sploot.R;

/**
 * View binding of layout/fragment_create_poll.xml, the poll sheet that hosts the CreatePoll
 * composable.
 */
public final class FragmentCreatePollBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ComposeView composeView;

    private FragmentCreatePollBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // A missing id leaves composeView null, so content set on it would then fail.
        this.composeView = rootView.findViewById(R.id.composeView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentCreatePollBinding inflate(LayoutInflater inflater) {
        return new FragmentCreatePollBinding((FrameLayout) inflater.inflate(R.layout.fragment_create_poll, null, false));
    }
}
