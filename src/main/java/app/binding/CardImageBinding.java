/*
 * Abstract holder for a MaterialCardView and the ImageView inside it, which a subclass passes in
 * from its mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardImageBinding extends NoVariablesBinding {


    @NonNull public final MaterialCardView cardView;
    @NonNull public final ImageView imageView;

    /**
     * The image comes before the card in this argument list, unlike the field order.
     */
    public CardImageBinding(Object bindComponent, View root, ImageView imageView,
                            MaterialCardView cardView) {
        super(bindComponent, root, 0);
        this.imageView = imageView;
        this.cardView = cardView;
    }

}
