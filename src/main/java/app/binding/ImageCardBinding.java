/*
 * Pairs a CardView root with an AppCompatImageView; the caller finds and passes both, and getRoot
 * returns the card, so the whole card is what gets attached.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final CardView rootCard;

    @Override
    @NonNull
    public View getRoot() {
        return rootCard;
    }
    public ImageCardBinding(@NonNull CardView rootCard, @NonNull AppCompatImageView iconImage) {
        this.rootCard = rootCard;
        this.iconImage = iconImage;
    }
}
