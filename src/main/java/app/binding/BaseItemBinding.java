/*
 * Abstract base that forwards an item's component and root view to its superclass and adds nothing
 * else.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends NoVariablesBinding {

    public BaseItemBinding(Object bindComponent, View view) {
        super(bindComponent, view, 0);
    }

}
