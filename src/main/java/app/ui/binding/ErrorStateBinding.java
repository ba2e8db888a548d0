/*
 * Binds an error-state layout with a ConstraintLayout root. bind finds the error message, the
 * loading animation and the retry button under the given root, in that order, and keeps all three
 * in fields. The first missing view stops the lookup, and bind then throws a NullPointerException
 * naming that view's resource ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.sploot.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ErrorStateBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout     root;

    @NonNull
    public final TextView             errorMessage;

    @NonNull
    public final LottieAnimationView  loadingAnimation;

    @NonNull
    public final Button               retryButton;

    public ErrorStateBinding(@NonNull ConstraintLayout    root,
                             @NonNull TextView            errorMessage,
                             @NonNull LottieAnimationView loadingAnimation,
                             @NonNull Button              retryButton) {
        this.root             = root;
        this.errorMessage     = errorMessage;
        this.loadingAnimation = loadingAnimation;
        this.retryButton      = retryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ErrorStateBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so it still names the failing view when a break
        // leaves the block.
        int id;
        // Falling off the end of this block never happens on success, because the return inside
        // exits first. Only a break reaches the throw below.
        missingId: {
            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, R.id.errorMessage);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.loadingAnimation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, R.id.loadingAnimation);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, R.id.retryButton);
            if (retryButton == null) {
                break missingId;
            }

            // The root is assumed to be a ConstraintLayout. Any other type throws
            // ClassCastException here even though all three children were found.
            return new ErrorStateBinding((ConstraintLayout) rootView, errorMessage, loadingAnimation,
                    retryButton);
        }
        // The message carries the full resource name, for example one ending in id/retryButton
        // when that button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
