/*
 * Holds typed references to a video card layout with a ConstraintLayout root. Its views include a
 * GIF view, a video player, a thumbnail, an icon, title, subtitle and label texts, an action
 * button, an actions row and two more ConstraintLayout containers. There is no bind method. The
 * constructor stores each of its twelve arguments in the field of the same name without checking
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.views.GPHVideoPlayerView;
import com.giphy.sdk.ui.views.GifView;

import androidx.viewbinding.ViewBinding;

public final class VideoCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final GifView gifView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout actionsRow;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView label;

    @NonNull
    public final ConstraintLayout overlay;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final GPHVideoPlayerView videoPlayer;

    @NonNull
    public final ImageView thumbnail;

    /**
     * Three ConstraintLayouts (root, container, overlay), three TextViews and two ImageViews share
     * types. The argument order alone decides which view lands in which field.
     */
    public VideoCardBinding(@NonNull ConstraintLayout root,
                             @NonNull ConstraintLayout container,
                             @NonNull GifView gifView,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull LinearLayout actionsRow,
                             @NonNull ImageView iconView,
                             @NonNull TextView label,
                             @NonNull ConstraintLayout overlay,
                             @NonNull Button actionButton,
                             @NonNull GPHVideoPlayerView videoPlayer,
                             @NonNull ImageView thumbnail) {
        this.root = root;
        this.container = container;
        this.gifView = gifView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionsRow = actionsRow;
        this.iconView = iconView;
        this.label = label;
        this.overlay = overlay;
        this.actionButton = actionButton;
        this.videoPlayer = videoPlayer;
        this.thumbnail = thumbnail;
    }

    /**
     * Returns the first constructor argument, which is separate from the container field even
     * though both are ConstraintLayouts.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
