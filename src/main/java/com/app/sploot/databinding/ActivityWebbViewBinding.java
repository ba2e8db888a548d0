package com.app.sploot.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.app.sploot.R;

/**
 * View binding of layout/activity_webb_view.xml, the empty screen shown while a link opens in a
 * Custom Tab.
 */
public final class ActivityWebbViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivityWebbViewBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityWebbViewBinding inflate(LayoutInflater inflater) {
        return new ActivityWebbViewBinding((FrameLayout) inflater.inflate(R.layout.activity_webb_view, null, false));
    }
}
