/*
 * Holds the views of a card whose root is a CardView containing a button and two text views. The
 * caller supplies all four views, and getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class ButtonCardBinding implements ViewBinding {

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The fields are final and assigned once, so each binding stays tied to the single card tree
     * it was built from.
     */
    public ButtonCardBinding(
            @NonNull CardView rootCard,
            @NonNull AppCompatButton actionButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootCard = rootCard;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }
}
