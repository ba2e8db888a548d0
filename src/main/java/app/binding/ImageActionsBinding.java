/*
 * Abstract data binding for the activity_full_image_view layout. It exposes three image views and
 * a root ConstraintLayout, plus a text value and a click listener. inflate asks the data binding
 * library to inflate that layout and casts the result. The two abstract setters get their bodies
 * from concrete subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageActionsBinding extends NoVariablesBinding {

    public static final int INIT_MARKER;

    public String text;

    public View.OnClickListener clickListener;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Arguments come in the order one, two, three, root, which differs from the order the fields
     * are declared in.
     */
    public ImageActionsBinding(Object bindingComponent, View view, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ConstraintLayout rootLayout) {
        super(bindingComponent, view, 0);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ImageActionsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Reading the mapper makes sure the data binding setup is initialized.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // There is no parent and no attach, so the caller adds getRoot(). The cast throws
        // ClassCastException if the library returns a binding of another type for this layout.
        return (ImageActionsBinding) ViewDataBinding.inflateInternal(inflater, com.app.sploot.R.layout.activity_full_image_view, null, false, null);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setText(String text);

}
