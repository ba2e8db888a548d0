/*
 * Declares the data-binding class for the reminder category screen, exposing the back button and
 * four category tiles. The binding has no variables, and inflate hands creation to the
 * data-binding runtime, which returns the concrete implementation for the layout. The views come
 * from the subclass's constructor after it has mapped the layout's views by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.app.sploot.R;

public abstract class CategoryGridBinding extends NoVariablesBinding {

    /**
     * The binding observes no fields, so this is set to 0 in the static block below.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final com.torvavik.views.CategoryTileView behaviourTile;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final com.torvavik.views.CategoryTileView groomingTile;
    @NonNull
    public final com.torvavik.views.CategoryTileView healthTile;
    @NonNull
    public final com.torvavik.views.CategoryTileView nutritionTile;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The 0 passed to the superclass matches LOCAL_FIELD_COUNT. The views arrive already cast by
     * the implementing subclass, which picks them from its mapped array.
     */
    public CategoryGridBinding(Object _bindingComponent, View _root,
            com.torvavik.views.CategoryTileView behaviourTile,
            ImageButton backButton,
            com.torvavik.views.CategoryTileView groomingTile,
            com.torvavik.views.CategoryTileView healthTile,
            com.torvavik.views.CategoryTileView nutritionTile) {
        super(_bindingComponent, _root, 0);
        this.behaviourTile = behaviourTile;
        this.backButton = backButton;
        this.groomingTile = groomingTile;
        this.healthTile = healthTile;
        this.nutritionTile = nutritionTile;
    }

    @NonNull
    public static CategoryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses the fragment_reminder_categories layout with no binding component. attachToParent
        // is passed through, so the runtime adds the root to parent when it is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reminder_categories, parent, attachToParent, null);
    }
}
