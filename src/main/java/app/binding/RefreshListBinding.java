/*
 * View-binding holder for a list screen. It keeps the ConstraintLayout root, a swipe-refresh
 * layout and a recycler view, all set once in the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView listView;

  public RefreshListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView listView) {
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
  }

  /**
   * The returned root is the ConstraintLayout that contains the refresh layout and the list.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
