package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The root and scroll view come first and the binding component comes last, unlike most bindings
   * here, which take the component first.
   */
  public ListRefreshBinding(View root, NestedScrollView scrollView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, Object bindingComponent) {
    super(0, root, bindingComponent);
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
  }
}
