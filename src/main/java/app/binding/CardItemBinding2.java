/*
 * Holds six views of a card item: an outer MaterialCardView root, a second MaterialCardView, a
 * ShapeableImageView and three AppCompatTextViews, all found and passed in by the caller.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final MaterialCardView secondaryCard;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer rootCard, not secondaryCard, so the outer card is the view to attach.
        return rootCard;
    }
    /**
     * Parameters come in a different order from the field declarations (subtitleText before
     * secondaryCard, titleText last). Three of them share the AppCompatTextView type, so swapping
     * two of those still compiles, and callers must follow this exact parameter list.
     */
    public CardItemBinding2(@NonNull MaterialCardView rootCard,
                            @NonNull AppCompatTextView badgeText,
                            @NonNull ShapeableImageView imageView,
                            @NonNull AppCompatTextView subtitleText,
                            @NonNull MaterialCardView secondaryCard,
                            @NonNull AppCompatTextView titleText) {
        this.rootCard = rootCard;
        this.badgeText = badgeText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.secondaryCard = secondaryCard;
        this.titleText = titleText;
    }
}
