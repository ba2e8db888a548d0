/*
 * Declares a data-binding class whose only member is the binding of an included toolbar screen
 * layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentWrapperBinding extends NoVariablesBinding {

    @NonNull
    public final ToolbarScreenBinding contentBinding;

    public ContentWrapperBinding(Object _bindingComponent, View _root, ToolbarScreenBinding contentBinding) {
        // Passes 1 as the third argument, unlike the other bindings here, which pass 0.
        super(_bindingComponent, _root, 1);
        this.contentBinding = contentBinding;
    }
}
