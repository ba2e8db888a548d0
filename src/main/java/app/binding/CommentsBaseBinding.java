/*
 * Abstract data-binding base for a comments screen that holds a recycler, a nested scroll view and
 * a swipe-refresh layout. A static inflate builds the binding from the comments layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.app.sploot.R;

public abstract class CommentsBaseBinding extends NoVariablesBinding {
	public static final int NO_INCLUDE = 0;
	@NonNull
	public final RecyclerView commentsRecycler;
	@NonNull
	public final NestedScrollView scrollView;
	@NonNull
	public final SwipeRefreshLayout refreshLayout;


	/**
	 * Takes the root first and the binding component last, so subclasses must pass their arguments
	 * in this order.
	 */
	public CommentsBaseBinding(View root,
	                           NestedScrollView scrollView,
	                           RecyclerView commentsRecycler,
	                           SwipeRefreshLayout refreshLayout, Object bindingComponent) {
		super(bindingComponent, root, 0);
		this.commentsRecycler = commentsRecycler;
		this.scrollView = scrollView;
		this.refreshLayout = refreshLayout;
	}

	@NonNull
	public static CommentsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// inflateInternal inflates the layout and returns the binding class the data binding
		// library maps to it, cast to this type. With attachToParent true the view is added to
		// parent, and no binding component is passed.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comments_public_profile, parent, attachToParent, null);
	}
}
