package bindings;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding: it hands out the root of the layout it holds.
 */
public interface BindingContract extends ViewBinding {
}
