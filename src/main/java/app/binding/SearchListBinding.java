/*
 * Abstract data-binding base for a search screen. It keeps a recycler view, a search view and an
 * empty-state text view. AppBarSearchBinding in this package fills these fields from its mapped
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import com.app.sploot.R;

public abstract class SearchListBinding extends NoVariablesBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView emptyView;

  /**
   * The empty view comes before the recycler and search views here, matching the slot order
   * AppBarSearchBinding passes.
   */
  public SearchListBinding(Object bindingComponent, View root, TextView emptyView,
      RecyclerView recyclerView, SearchView searchView) {
    super(bindingComponent, root, 0);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // R.layout.activity_select_breed is inflated with no parent and not attached, so the caller
    // adds the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_breed, null, false, null);
  }
}
