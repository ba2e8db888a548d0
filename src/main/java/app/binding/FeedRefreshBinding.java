/*
 * Holds a scroll view, a recycler view and a swipe-refresh layout for a feed layout built through
 * the data binding library. Subclasses pass these views in from the mapped view array. inflate
 * creates the layout under an optional parent.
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

public abstract class FeedRefreshBinding extends NoVariablesBinding {
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Unlike the other constructors here, this one takes the root view first and the binding
     * component last, and subclasses must keep that order.
     */
    public FeedRefreshBinding(View view, NestedScrollView nestedScrollView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.scrollView = nestedScrollView;
        this.recyclerView = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    @NonNull
    public static FeedRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent goes straight to inflateInternal, so the library does any attaching
        // rather than a manual addView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_memories_public_profile, parent, attachToParent, null);
    }
}
