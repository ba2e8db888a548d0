package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView emptyView;

  /**
   * The parameter order is empty view, list, then search view, which differs from the field order;
   * subclasses must pass views in this order.
   */
  public SearchListBinding(Object bindingComponent, View root, TextView emptyView,
      RecyclerView recyclerView, SearchView searchView) {
    super(0, root, bindingComponent);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }
}
