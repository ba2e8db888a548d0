/*
 * Holds direct references to the five views of an action row so callers can reach them without
 * lookups. getRoot returns the ConstraintLayout passed as rootLayout. The class only stores what
 * its constructor receives and finds no views itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActionRowBinding2 implements ViewBinding {

    @NonNull
    public final AppCompatImageButton actionButton;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    /**
     * Three of these parameters are TextViews, so swapping titleView, labelView or valueView at a
     * call site still compiles but wires the wrong views.
     */
    public ActionRowBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull AppCompatImageButton actionButton,
            @NonNull TextView labelView,
            @NonNull TextView valueView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }

}
