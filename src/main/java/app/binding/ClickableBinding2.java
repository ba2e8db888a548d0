/*
 * Abstract binding with no bound variables whose subclasses take a click listener and implement
 * clearing and refreshing of their own data.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding2 extends NoVariablesBinding {

    public ClickableBinding2(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
    /**
     * Sets the {@code clickListener} variable.
     */
    public abstract void setClickListener(View.OnClickListener clickListener
    );

    public abstract void clearData();
    public abstract void refreshData();

}
