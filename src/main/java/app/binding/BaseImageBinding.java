/*
 * Abstract binding base that exposes one ImageView. The concrete subclass locates the view and
 * passes it to this constructor, which stores it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends NoVariablesBinding {

    @NonNull
    public final ImageView imageView;

    public BaseImageBinding(Object component, View root, ImageView imageView) {
        super(component, root, 0);
        this.imageView = imageView;
    }
}
