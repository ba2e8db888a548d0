/*
 * Abstract data-binding base for an extended memories list with a back icon, an empty-state
 * layout, a recycler and a swipe-refresh layout. A static inflate builds the binding from its
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import com.app.sploot.R;

public abstract class MemoriesBaseBinding extends NoVariablesBinding {
	public static final int NO_INCLUDE = 0;
	@NonNull
	public final ImageView backIcon;
	@NonNull
	public final LinearLayout emptyMemoriesLayout;
	@NonNull
	public final RecyclerView memoriesRecycler;
	@NonNull
	public final SwipeRefreshLayout refreshLayout;


	/**
	 * Takes the root first and the binding component last; MemoriesBinding2 fills the four views
	 * from slots 1, 5, 4 and 3.
	 */
	public MemoriesBaseBinding(View root,
	                           ImageView backIcon,
	                           LinearLayout emptyMemoriesLayout,
	                           RecyclerView memoriesRecycler,
	                           SwipeRefreshLayout refreshLayout, Object bindingComponent) {
		super(bindingComponent, root, 0);
		this.backIcon = backIcon;
		this.emptyMemoriesLayout = emptyMemoriesLayout;
		this.memoriesRecycler = memoriesRecycler;
		this.refreshLayout = refreshLayout;
	}

	@NonNull
	public static MemoriesBaseBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching, so the returned root has no parent. The
		// result is cast to the binding class the library maps to this layout.
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_public_memories_extented_view, null, false, null);
	}
}
