package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two panels, one action button and a list for subclasses to fill.
 */
public abstract class RecyclerPanelBinding extends ViewDataBinding {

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
        super(0, root, bindingComponent);
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }


}
