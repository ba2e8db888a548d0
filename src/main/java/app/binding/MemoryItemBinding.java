/*
 * Declares the data-binding class for a memory list item, exposing the image and three text views.
 * It has no variables, and its subclass supplies the views after mapping them by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MemoryItemBinding extends NoVariablesBinding {

    /**
     * No fields are observed, so the static block sets this to 0.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView memoryImage;
    @NonNull
    public final TextView monthYearText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public MemoryItemBinding(Object _bindingComponent, View _root,
            TextView contentText,
            TextView dateText,
            ImageView memoryImage,
            TextView monthYearText) {
        // Passes 0 to the superclass, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.contentText = contentText;
        this.dateText = dateText;
        this.memoryImage = memoryImage;
        this.monthYearText = monthYearText;
    }
}
