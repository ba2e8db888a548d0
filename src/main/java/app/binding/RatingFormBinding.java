/*
 * Holds the views of a rating form: a ConstraintLayout root, two ComposeViews, a title, a
 * RatingBar, a text input for the comment, an avatar image and a CardView wrapping a submit
 * Button. Whoever builds it supplies all the views, and getRoot returns the root layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class RatingFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ComposeView composeTop;

    @NonNull
    public final ComposeView composeBottom;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextInputEditText commentInput;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final CardView submitCard;

    @NonNull
    public final Button submitButton;

    /**
     * Stores each view as given, with no lookups or null checks, so the caller must pass views
     * from one inflated tree in this parameter order.
     */
    public RatingFormBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ComposeView composeTop,
            @NonNull ComposeView composeBottom,
            @NonNull TextView titleText,
            @NonNull RatingBar ratingBar,
            @NonNull TextInputEditText commentInput,
            @NonNull ImageView avatarImage,
            @NonNull CardView submitCard,
            @NonNull Button submitButton
    ) {
        this.rootLayout = rootLayout;
        this.composeTop = composeTop;
        this.composeBottom = composeBottom;
        this.titleText = titleText;
        this.ratingBar = ratingBar;
        this.commentInput = commentInput;
        this.avatarImage = avatarImage;
        this.submitCard = submitCard;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout root, not either ComposeView or the card, so this is the
        // view to attach to show the whole form.
        return rootLayout;
    }
}
