/*
 * Wraps the views of a layout with a root ConstraintLayout, an image, an avatar, a RecyclerView
 * and several text views. Both inflate methods end in bind, which looks up each child by id, stops
 * at the first one that is missing and throws a NullPointerException naming it. The binding is
 * built only when all seven are found. The no-parent inflate passes null and false, so its result
 * is left detached for the caller to place.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvavik.custom.CustomizableTextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.app.sploot.R;

public final class RecyclerLayoutBinding implements ViewBinding {

    @NonNull public final ImageView imageView;
    @NonNull public final TextView captionView;
    @NonNull public final CustomizableTextView descriptionView;
    @NonNull public final ShapeableImageView avatarView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView nameView;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final CustomizableTextView titleView;

    /**
     * titleView and descriptionView share a type, as do captionView and nameView, so swapping
     * either pair at a call site compiles but wires the wrong views.
     */
    public RecyclerLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull CustomizableTextView   titleView,
            @NonNull TextView captionView,
            @NonNull RecyclerView recyclerView,
            @NonNull ShapeableImageView avatarView,
            @NonNull TextView nameView,
            @NonNull CustomizableTextView descriptionView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.captionView = captionView;
        this.recyclerView = recyclerView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is given to inflate so the root gets layout params suited to it, but
        // attaching happens separately below. attachToParent needs a non-null parent, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.recycler_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View root) {
        // Each lookup sets id first, so the exception names the first view that is missing.
        int id;
        // A break leaves this block and skips the return, so reaching the throw means some lookup
        // returned null.
        missingId:
        {
            id = R.id.imageView;
            // findChildViewById searches below root by id and returns null when no view matches.
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.titleView;
            CustomizableTextView titleView = ViewBindings.findChildViewById(root, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.captionView;
            TextView captionView = ViewBindings.findChildViewById(root, id);
            if (captionView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.avatarView;
            ShapeableImageView avatarView = ViewBindings.findChildViewById(root, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(root, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.descriptionView;
            CustomizableTextView descriptionView = ViewBindings.findChildViewById(root, id);
            if (descriptionView == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so binding a view with another root type
            // throws ClassCastException.
            return new RecyclerLayoutBinding((ConstraintLayout) root, imageView, titleView, captionView, recyclerView, avatarView, nameView, descriptionView);
        }
        // getResourceName turns the id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
