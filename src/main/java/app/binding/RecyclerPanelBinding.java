/*
 * Abstract binding for a layout that holds a top panel, a bottom panel, an action button and a
 * recycler view, with no bound variables. The static inflate method creates the binding from the
 * fragment_search_posts layout through the data binding library. It passes null for the parent,
 * does not attach the view, and supplies no binding component.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import com.app.sploot.R;

public abstract class RecyclerPanelBinding extends NoVariablesBinding {

    public static final int bindingFlags = 0;

    @NonNull
    public final LinearLayout topPanel;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerPanelBinding(Object bindingComponent, View root, LinearLayout topPanel,
                                LinearLayout bottomPanel, AppCompatButton actionButton,
                                RecyclerView recyclerView
    ) {
        // Passes a count of 0 to the parent, because this binding declares no variables to
        // observe.
        super(bindingComponent, root, 0);
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not attached to any parent, so the caller must add binding.getRoot() to
        // its view tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_posts, null, false, null);
    }
}
