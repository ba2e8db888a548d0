/*
 * Abstract data-binding base that keeps the layout's CardView in a final field and passes 0 as the
 * third argument to NoVariablesBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends NoVariablesBinding {
    @NonNull
    public final CardView cardView;

    public CardBaseBinding(Object obj, View view, CardView cardView) {
        super(obj, view, 0);
        this.cardView = cardView;
    }
}
