/*
 * Holds typed references to the views of an action row with a ConstraintLayout root, a button, an
 * icon and two text views. It has no inflate or bind method, so whatever code creates it must find
 * the views and pass them in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActionRowBinding3 implements ViewBinding {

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
     * Takes six views but stores five; the fourth TextView is accepted and not kept in any field.
     */
    public ActionRowBinding3(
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
        // Returns the ConstraintLayout given to the constructor, which is the view to attach when
        // showing the row.
        return rootLayout;
    }
}
