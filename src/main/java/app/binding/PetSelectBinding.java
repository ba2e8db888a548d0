/*
 * Holds the views of a pet selection item: a main layout, the pet image and name, and an animated
 * select button. Subclasses pass the views in. inflate builds the item under an optional parent
 * through the data binding library, which creates the concrete binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.varunest.sparkbutton.SparkButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.app.sploot.R;

public abstract class PetSelectBinding extends NoVariablesBinding {
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final ShapeableImageView petImage;
    @NonNull
    public final TextView petName;
    @NonNull
    public final SparkButton selectPetButton;
    /**
     * The four parameters have distinct, unrelated view types, so passing them in the wrong order
     * fails to compile rather than swapping fields.
     */
    public PetSelectBinding(Object bindingComponent, View view, LinearLayout linearLayout, ShapeableImageView shapeableImageView, TextView textView, SparkButton sparkButton) {
        super(bindingComponent, view, 0);
        this.mainLayout = linearLayout;
        this.petImage = shapeableImageView;
        this.petName = textView;
        this.selectPetButton = sparkButton;
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    @NonNull
    public static PetSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.petforwalk_item, parent, attachToParent, null);
    }
}
