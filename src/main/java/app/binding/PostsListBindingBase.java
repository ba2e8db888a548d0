/*
 * Abstract base for the posts list layout. It stores four views resolved by a subclass and offers
 * a static inflate for the fragment_my_posts layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.app.sploot.R;

public abstract class PostsListBindingBase extends NoVariablesBinding {
    public static final int NO_FLAGS = 0;

    @NonNull
    public final AppCompatButton createButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public PostsListBindingBase(Object _bindingComponent, View _root, AppCompatButton createButton,
                          NestedScrollView scrollView, RecyclerView listView,
                          SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, NO_FLAGS);
        this.createButton = createButton;
        this.scrollView = scrollView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static PostsListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Delegates to data binding, which inflates fragment_my_posts and builds the binding class
        // registered for it, with a null binding component. Unlike the view-binding classes here,
        // the library call itself handles attachToParent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_posts, parent, attachToParent, null);
    }
}
