/*
 * Abstract base for the calendar binding that adds no views of its own and only forwards the
 * component and root upward.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCalendarBinding extends NoVariablesBinding {

    public BaseCalendarBinding(Object component, View root) {
        super(component, root, 0);
    }
}
