/*
 * Binds the action card layout to typed view references and checks that every required view
 * exists. Callers use one of the inflate overloads, which build the view tree and pass it to bind;
 * bind can also wrap a tree inflated elsewhere. bind looks up each child by id in a fixed order
 * and stops at the first missing one, so a broken layout fails at once with that id's resource
 * name. Nothing is changed after construction, so all fields keep the views found at bind time.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.app.sploot.R;

public final class ActionCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameters follow the order in which bind finds the views. The fourth TextView has no
     * matching field, so only five views are kept.
     */
    public ActionCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton actionButton,
            @NonNull ImageView iconView,
            @NonNull TextView unused,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the ConstraintLayout that bind received, so it is the view to add to a
        // parent or to hand to setContentView.
        return rootLayout;
    }

    @NonNull
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false inflates a tree that is not attached to anything; the
        // caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params for the
        // root, and the root is added below only when asked, so bind always sees the card's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.action_card, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionCardBinding bind(@NonNull View root) {
        // Each lookup sets id first, so the exception names the first view that is missing.
        int id;
        // The labelled block lets every failed lookup jump to the single throw below, with id
        // still holding the lookup that failed.
        missingId:
        {
            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(root, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(root, id);
            if (iconView == null) {
                break missingId;
            }
            // This view is required like the others: if it is absent bind throws, even though the
            // binding stores no field for it.
            id = R.id.unused;
            TextView unused = ViewBindings.findChildViewById(root, id);
            if (unused == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) {
                break missingId;
            }
            // The root is cast without a check, so bind throws ClassCastException if the layout's
            // root is not a ConstraintLayout.
            return new ActionCardBinding((ConstraintLayout) root, actionButton, iconView, unused, titleText, subtitleText);
        }
        // Reached only through a break. If the icon view is absent, for example, id is still
        // R.id.iconView and the message names that resource.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
