/*
 * Abstract binding base that holds a text value and leaves it to subclasses how setText stores
 * that value and pushes it into their views. inflate uses the breed_item layout, and the library's
 * layout mapping supplies the concrete class.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.app.sploot.R;

public abstract class BaseTextBinding extends NoVariablesBinding {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Subclasses read this in executeBindings. Assigning it directly, instead of calling setText,
     * marks nothing dirty, so no rebind is scheduled.
     */
    public String text;

    public BaseTextBinding(View root, Object component) {
        super(component, root, 0);
    }

    public abstract void setText(String str);

    @NonNull
    public static BaseTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.breed_item, parent, attachToParent, null);
    }
}
