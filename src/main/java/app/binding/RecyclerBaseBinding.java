package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base data binding exposing a single RecyclerView, which the subclass supplies.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {
	public static final int NO_INCLUDE = 0;
	@NonNull
	public final RecyclerView recyclerView;


	public RecyclerBaseBinding(Object bindingComponent, View root,
	                           RecyclerView recyclerView) {
		super(0, root, bindingComponent);
		this.recyclerView = recyclerView;
	}
}
