package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvavik.custom.CustomizableTextView;

import viewroot.BindingRoot;

/**
 * Stores the views of one layout and keeps no pending flags; nothing here rebinds them.
 */
public final class RecyclerLayoutBinding implements BindingRoot {

    @NonNull public final ImageView imageView;
    @NonNull public final TextView captionView;
    @NonNull public final CustomizableTextView descriptionView;
    @NonNull public final ShapeableImageView avatarView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView nameView;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final CustomizableTextView titleView;

    /**
     * The argument order differs from the field order. titleView and descriptionView share a type,
     * as do captionView and nameView, so a swapped call still compiles.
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

}
