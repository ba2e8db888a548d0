package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding one text variable. The subclass supplies setText.
 */
public abstract class BaseTextBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    public String text;

    public BaseTextBinding(View root, Object component) {
        super(0, root, component);
    }

    public abstract void setText(String str);
}
