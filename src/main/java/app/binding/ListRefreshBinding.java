/*
 * Abstract data-binding base for a refreshable list inside a nested scroll view. It keeps the
 * recycler view, scroll view and swipe-refresh layout as final fields. The static inflate method
 * builds the binding for the comments layout through the data-binding runtime.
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

public abstract class ListRefreshBinding extends NoVariablesBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Here the root comes first and the binding component last, while the superclass call takes them
   * in component-root order; subclasses must follow this signature.
   */
  public ListRefreshBinding(View root, NestedScrollView scrollView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // R.layout.fragment_my_comments is inflated with no binding component, and the result is
    // attached to parent only when attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_comments, parent, attachToParent, null);
  }
}
