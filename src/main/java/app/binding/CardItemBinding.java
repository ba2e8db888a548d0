/*
 * Holds typed references to the four views of the card_item layout: a ConstraintLayout root, an
 * image, a divider and a title text. Both inflate overloads end in bind. bind looks up each child
 * by id and then either builds the binding or throws with the id that was missing. getRoot hands
 * back the root so callers can place it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.app.sploot.R;

public final class CardItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    public CardItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ShapeableImageView imageView,
            @NonNull View divider,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Always inflates detached and adds the view by hand below. Passing parent still lets the
        // inflater build layout params for it. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View root) {
        // Each lookup sets id first, so the exception names the first view that is missing.
        int id;
        // Any break out of this block skips the return and falls through to the throw, with id
        // still holding the lookup that failed.
        missingId:
        {
            id = R.id.imageView;
            ShapeableImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(root, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }
            // The inflated root itself is cast, so card_item must have a ConstraintLayout at its
            // top or this throws ClassCastException.
            return new CardItemBinding((ConstraintLayout) root, imageView, divider, titleText);
        }
        // Reports the full resource name of id. For example, if imageView and divider were found
        // but titleText was not, it names titleText.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
