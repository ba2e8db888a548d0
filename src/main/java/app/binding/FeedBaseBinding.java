/*
 * Abstract data-binding base for a feed screen. It exposes the list recycler, an empty-feed
 * layout, a no-results layout and a filter control typed as TextView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FeedBaseBinding extends NoVariablesBinding {
	public static final int NO_INCLUDE = 0;
	@NonNull
	public final RecyclerView businessRecycler;
	@NonNull
	public final LinearLayout emptyFeedLayout;
	@NonNull
	public final TextView filterButton;
	@NonNull
	public final LinearLayout noResultsLayout;


	/**
	 * Subclasses pass the recycler, empty-feed layout, filter view and no-results layout in that
	 * order; BusinessListingBinding takes them from slots 5, 2, 1 and 4.
	 */
	public FeedBaseBinding(Object bindingComponent, View root,
	                       RecyclerView businessRecycler,
	                       LinearLayout emptyFeedLayout,
	                       TextView filterButton, LinearLayout noResultsLayout) {
		super(bindingComponent, root, 0);
		this.businessRecycler = businessRecycler;
		this.emptyFeedLayout = emptyFeedLayout;
		this.filterButton = filterButton;
		this.noResultsLayout = noResultsLayout;
	}
}
