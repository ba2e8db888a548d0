package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ScrollListBinding2 extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Takes the root first and the binding component last, the same order as ListRefreshBinding; all
   * three views are stored.
   */
  public ScrollListBinding2(View root, NestedScrollView scrollView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, Object bindingComponent) {
    super(0, root, bindingComponent);
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
