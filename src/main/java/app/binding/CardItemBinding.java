package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import bindingbase.BindingRoot;

/**
 * Holder for a card row's root, image, divider and title. The divider is a plain View, so any view
 * type fits there. getRoot always returns rootLayout.
 */
public final class CardItemBinding implements BindingRoot {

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

}
