/*
 * Abstract binding whose root wraps one nested BaseCalendarBinding exposed as content, and which
 * passes a count of 1 to its parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends NoVariablesBinding {

    @NonNull
    public final BaseCalendarBinding content;

    public SingleViewBinding(Object bindingComponent, View root, BaseCalendarBinding content
    ) {
        super(bindingComponent, root, 1);
        this.content = content;
    }


}
