/*
 * Abstract data-binding base that exposes a single TextView, which the subclass passes in along
 * with the component and root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends NoVariablesBinding {
	@NonNull
	public final TextView text;


	public SingleTextBinding(Object bindingComponent, View root, TextView text) {
		super(bindingComponent, root, 0);
		this.text = text;
	}
}
