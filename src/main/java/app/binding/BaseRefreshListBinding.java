/*
 * Abstract binding base for a screen with an action button, a scrollable area, an item list and a
 * pull-to-refresh container, all supplied by the subclass constructor and kept in final fields.
 * The static inflate builds the binding from the fragment_my_memories layout. The data binding
 * library picks the concrete class registered for that layout and returns it typed as this base.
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

public abstract class BaseRefreshListBinding extends NoVariablesBinding {

    public static final int DEFAULT_FLAG = 0;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public BaseRefreshListBinding(Object component, View root,
            AppCompatButton actionButton,
            NestedScrollView scrollView,
            RecyclerView itemList,
            SwipeRefreshLayout refreshLayout) {
        super(component, root, 0);
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The parent may be null, and attachToParent decides whether the inflated root is added to it.
     * The trailing null passes no explicit binding component.
     */
    @NonNull
    public static BaseRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_memories, parent, attachToParent, null);
    }
}
