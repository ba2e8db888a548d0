/*
 * Abstract data-binding base that exposes one RecyclerView, with a static inflate that builds it
 * from the select-item sheet layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import com.app.sploot.R;

public abstract class RecyclerBaseBinding extends NoVariablesBinding {
	public static final int NO_INCLUDE = 0;
	@NonNull
	public final RecyclerView recyclerView;


	public RecyclerBaseBinding(Object bindingComponent, View root,
	                           RecyclerView recyclerView) {
		super(bindingComponent, root, 0);
		this.recyclerView = recyclerView;
	}

	@NonNull
	public static RecyclerBaseBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the sheet root is left unattached, and casts the result to
		// the binding class the library maps to the layout.
		return ViewDataBinding.inflateInternal(inflater, R.layout.sheet_select_item, null, false, null);
	}
}
