package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Abstract with no abstract methods, so instances come only from subclasses.
 */
public abstract class RefreshableListBinding extends NoVariablesBinding {

    public static final int INIT_MARKER;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Argument order (container, refreshLayout, itemList, retryButton, emptyText) differs from
     * field declaration order. The parameters are untyped for nullness, so any of them may be
     * stored as null.
     */
    public RefreshableListBinding(Object bindingComponent, View root, LinearLayout container,
                                  SwipeRefreshLayout refreshLayout, RecyclerView itemList,
                                  AppCompatButton retryButton, TextView emptyText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.itemList = itemList;
        this.retryButton = retryButton;
        this.emptyText = emptyText;
    }

}
