/*
 * Holds typed references to a player controls layout under a root typed only as View. The views
 * are play and close buttons, loading and success animations, a progress bar, a divider and the
 * controls layout. There is no bind method. The constructor stores eight of its nine arguments
 * unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding implements ViewBinding {

    /**
     * Typed as View, so any view type can serve as the root, and getRoot returns it as given.
     */
    @NonNull
    public final View root;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LottieAnimationView successAnimation;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageButton closeButton;

    // playerContainer is accepted but not kept in a field
    public PlayerControlsBinding(@NonNull View root,
                                  @NonNull ImageButton playButton,
                                  @NonNull ConstraintLayout controlsLayout,
                                  @NonNull LottieAnimationView loadingAnimation,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull LottieAnimationView successAnimation,
                                  @NonNull View divider,
                                  @NonNull ImageButton closeButton,
                                  @NonNull ImageButton playerContainer) {
        // Three parameters are ImageButtons (play, close and player container) and two are Lottie
        // views. Only their positions tell them apart, so swapped arguments compile but bind the
        // wrong views.
        this.root = root;
        this.playButton = playButton;
        this.controlsLayout = controlsLayout;
        this.loadingAnimation = loadingAnimation;
        this.progressBar = progressBar;
        this.successAnimation = successAnimation;
        this.divider = divider;
        this.closeButton = closeButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
