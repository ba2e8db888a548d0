/*
 * Abstract data-binding base for a refreshable recycler view inside a nested scroll view. It has
 * the same fields as ListRefreshBinding but declared in a different order. Its static inflate
 * method builds the binding for the public-profile posts layout.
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

public abstract class ScrollListBinding2 extends NoVariablesBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * As in ListRefreshBinding, the root comes first and the binding component last; super receives
   * them in component-root order.
   */
  public ScrollListBinding2(View root, NestedScrollView scrollView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ScrollListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // R.layout.fragment_user_posts_public_profile is inflated with no binding component and
    // attached to parent only when attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_posts_public_profile, parent, attachToParent, null);
  }
}
