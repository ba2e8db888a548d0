/*
 * Abstract data binding for a refreshable list screen that holds a back icon, an empty-state
 * container, a RecyclerView and the SwipeRefreshLayout around it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBaseBinding extends NoVariablesBinding {
    public static final int NONE;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout emptyStateLl;

    @NonNull
    public final RecyclerView listRv;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    static {
        // NONE is set in a static block, so it is not a compile-time constant and is read at run
        // time.
        NONE = 0;
    }

    /**
     * The root view comes first and the binding component last, unlike the other base classes
     * here; both are reordered for the super call, and 0 is passed as its third argument.
     */
    public RefreshListBaseBinding(View view, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView,
                                  SwipeRefreshLayout swipeRefreshLayout, Object obj) {
        super(obj, view, 0);
        this.backIcon = imageView;
        this.emptyStateLl = linearLayout;
        this.swipeRefresh = swipeRefreshLayout;
        this.listRv = recyclerView;
    }
}
