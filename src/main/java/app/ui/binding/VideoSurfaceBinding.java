/*
 * Holds typed references to a video surface layout under a root typed only as View. Its views are
 * a SurfaceView, a poster image, a buffering indicator, error and title texts, video controls and
 * three ConstraintLayout containers. There is no bind method. The constructor stores its ten
 * arguments unchanged.
 */
package app.ui.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.ui.views.GPHVideoControls;
import com.giphy.sdk.ui.views.VideoBufferingIndicator;

import androidx.viewbinding.ViewBinding;

public final class VideoSurfaceBinding implements ViewBinding {

    /**
     * Typed as View, so the root need not be any particular layout class, and getRoot returns it
     * as given.
     */
    @NonNull
    public final View root;

    @NonNull
    public final VideoBufferingIndicator bufferingIndicator;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SimpleDraweeView posterImage;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ConstraintLayout surfaceContainer;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout controlsContainer;

    @NonNull
    public final GPHVideoControls videoControls;

    /**
     * The three ConstraintLayout parameters (container, surface container, controls container) and
     * the two TextViews are told apart only by position, so swapping two of them compiles but
     * binds the wrong views.
     */
    public VideoSurfaceBinding(@NonNull View root,
                                @NonNull VideoBufferingIndicator bufferingIndicator,
                                @NonNull ConstraintLayout container,
                                @NonNull SimpleDraweeView posterImage,
                                @NonNull TextView errorText,
                                @NonNull ConstraintLayout surfaceContainer,
                                @NonNull SurfaceView surfaceView,
                                @NonNull TextView titleText,
                                @NonNull ConstraintLayout controlsContainer,
                                @NonNull GPHVideoControls videoControls) {
        this.root = root;
        this.bufferingIndicator = bufferingIndicator;
        this.container = container;
        this.posterImage = posterImage;
        this.errorText = errorText;
        this.surfaceContainer = surfaceContainer;
        this.surfaceView = surfaceView;
        this.titleText = titleText;
        this.controlsContainer = controlsContainer;
        this.videoControls = videoControls;
    }

    /**
     * Returns the root passed first to the constructor, with its View type unchanged.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
