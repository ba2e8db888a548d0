/*
 * Abstract holder for a scroll view, a RecyclerView and a SwipeRefreshLayout, which forwards the
 * component and root to the superclass with DEFAULT_KEY.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class PostsListBinding extends NoVariablesBinding {

    public static final int DEFAULT_KEY = 0;

    @NonNull public final NestedScrollView scrollView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SwipeRefreshLayout refreshLayout;

    /**
     * The root comes first and the component last. The three views have distinct types, so passing
     * them in the wrong order fails to compile.
     */
    public PostsListBinding(View root, NestedScrollView scrollView, RecyclerView recyclerView,
                            SwipeRefreshLayout refreshLayout, Object bindComponent) {
        super(bindComponent, root, DEFAULT_KEY);
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
