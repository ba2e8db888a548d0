/*
 * Binds the photo form layout, whose root is a ScrollView, to typed references for fourteen child
 * views. These include a ComposeView, a text input, four photo slots, a video player and several
 * text views. Both inflate overloads build the tree and pass it to bind, which can also wrap a
 * tree inflated elsewhere. bind resolves the children in a fixed order and, at the first absent
 * id, throws a NullPointerException naming that id. Fields are final, so a binding stays tied to
 * the tree it was built from.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torvavik.custom.CustomizableTextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.app.sploot.R;

/**
 * Every field is checked non-null in bind before the constructor runs, so callers can use any
 * field without a null check.
 */
public final class PhotoFormBinding implements ViewBinding {

    @NonNull
    public final ScrollView scrollRoot;

    @NonNull
    public final ComposeView composeHost;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final CustomizableTextView titleText;

    @NonNull
    public final CustomizableTextView descriptionText;

    @NonNull
    public final ImageView photoOne;

    @NonNull
    public final ImageView photoTwo;

    @NonNull
    public final ImageView photoThree;

    @NonNull
    public final ImageView photoFour;

    @NonNull
    public final PlayerView videoPlayer;

    @NonNull
    public final CustomizableTextView footerText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final CustomizableTextView hintText;

    /**
     * Parameter order matches both the lookup order in bind and the arguments it passes. Changing
     * one without the other would put a view into the wrong field, or fail to compile where the
     * types differ.
     */
    public PhotoFormBinding(
            @NonNull ScrollView scrollRoot,
            @NonNull ComposeView composeHost,
            @NonNull EditText inputField,
            @NonNull CustomizableTextView titleText,
            @NonNull CustomizableTextView descriptionText,
            @NonNull ImageView photoOne,
            @NonNull ImageView photoTwo,
            @NonNull ImageView photoThree,
            @NonNull ImageView photoFour,
            @NonNull PlayerView videoPlayer,
            @NonNull CustomizableTextView footerText,
            @NonNull ImageView closeIcon,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView counterText,
            @NonNull CustomizableTextView hintText
    ) {
        this.scrollRoot = scrollRoot;
        this.composeHost = composeHost;
        this.inputField = inputField;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.photoOne = photoOne;
        this.photoTwo = photoTwo;
        this.photoThree = photoThree;
        this.photoFour = photoFour;
        this.videoPlayer = videoPlayer;
        this.footerText = footerText;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.counterText = counterText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // getRoot is the ScrollView, so the whole form scrolls as one unit when it is attached.
        return scrollRoot;
    }

    @NonNull
    public static PhotoFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach gives a tree that belongs to no container until the caller
        // adds getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passes parent for layout params but false for attaching, so the root is added only by
        // the explicit addView below and bind receives the form's root.
        View root = inflater.inflate(R.layout.photo_form, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The returned binding wraps the same root, whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static PhotoFormBinding bind(@NonNull View root) {
        // Each lookup sets id first, so the exception names the first view that is missing.
        int id;
        // Every failed lookup breaks out of this block to the single throw, with id left at the
        // lookup that failed.
        missingId:
        {
            // Assigning id before the lookup is what lets the error name this view.
            id = R.id.composeHost;
            ComposeView composeHost = ViewBindings.findChildViewById(root, id);
            if (composeHost == null) {
                break missingId;
            }
            id = R.id.inputField;
            EditText inputField = ViewBindings.findChildViewById(root, id);
            if (inputField == null) {
                break missingId;
            }
            id = R.id.titleText;
            // titleText, descriptionText, footerText and hintText are all found as
            // CustomizableTextView. If the layout declares a different class under one of these
            // ids, the assignment fails with a ClassCastException rather than a null.
            CustomizableTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            CustomizableTextView descriptionText = ViewBindings.findChildViewById(root, id);
            if (descriptionText == null) {
                break missingId;
            }
            // The four photo slots are looked up in order from one to four, so if several are
            // absent the error names the lowest-numbered one.
            id = R.id.photoOne;
            ImageView photoOne = ViewBindings.findChildViewById(root, id);
            if (photoOne == null) {
                break missingId;
            }
            id = R.id.photoTwo;
            ImageView photoTwo = ViewBindings.findChildViewById(root, id);
            if (photoTwo == null) {
                break missingId;
            }
            id = R.id.photoThree;
            ImageView photoThree = ViewBindings.findChildViewById(root, id);
            if (photoThree == null) {
                break missingId;
            }
            id = R.id.photoFour;
            ImageView photoFour = ViewBindings.findChildViewById(root, id);
            if (photoFour == null) {
                break missingId;
            }
            // The PlayerView has to exist in the layout at bind time. The binding only finds and
            // holds it; it does not set up any playback.
            id = R.id.videoPlayer;
            PlayerView videoPlayer = ViewBindings.findChildViewById(root, id);
            if (videoPlayer == null) {
                break missingId;
            }
            id = R.id.footerText;
            CustomizableTextView footerText = ViewBindings.findChildViewById(root, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(root, id);
            if (closeIcon == null) {
                break missingId;
            }
            // contentLayout is a ConstraintLayout nested inside the ScrollView root, not the root
            // itself.
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.counterText;
            TextView counterText = ViewBindings.findChildViewById(root, id);
            if (counterText == null) {
                break missingId;
            }
            id = R.id.hintText;
            CustomizableTextView hintText = ViewBindings.findChildViewById(root, id);
            if (hintText == null) {
                break missingId;
            }
            // Runs only after all fourteen lookups have succeeded. The cast needs the layout's
            // root to be a ScrollView, or it throws ClassCastException.
            return new PhotoFormBinding((ScrollView) root, composeHost, inputField, titleText, descriptionText, photoOne, photoTwo, photoThree, photoFour, videoPlayer, footerText, closeIcon, contentLayout, counterText, hintText);
        }
        // For example, if the layout lacks closeIcon, id is still R.id.closeIcon here, so the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
