package com.app.sploot.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.sploot.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding of layout/activity_video_view_full_screen.xml: the player over the whole screen, a
 * back icon and a link button that stays hidden until a promotional video gives it a target.
 */
public final class ActivityVideoViewFullScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backIcon;
    public final Button redirectBtn;
    public final PlayerView videoVIew;

    private ActivityVideoViewFullScreenBinding(ConstraintLayout rootView, ImageView backIcon, Button redirectBtn,
            PlayerView videoVIew) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.redirectBtn = redirectBtn;
        this.videoVIew = videoVIew;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityVideoViewFullScreenBinding bind(View view) {
        ConstraintLayout root = (ConstraintLayout) view;
        return new ActivityVideoViewFullScreenBinding(root, root.findViewById(R.id.backIcon),
                root.findViewById(R.id.redirectBtn), root.findViewById(R.id.videoVIew));
    }
}
