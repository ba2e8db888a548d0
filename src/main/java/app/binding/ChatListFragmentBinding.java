package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bindingbase.BindingRoot;

/**
 * Views for a refreshable list screen. The caller supplies views that are already found.
 */
public final class ChatListFragmentBinding implements BindingRoot {
    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final LinearLayout emptyStateLl;

    @NonNull
    public final RecyclerView listRv;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
    /**
     * The parameter order (root, actionButton, titleText, listRv, emptyStateLl, swipeRefresh)
     * differs from the field order. Every type is distinct, so a swap fails to compile.
     */
    public ChatListFragmentBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageButton actionButton,
                                   @NonNull TextView titleText,
                                   @NonNull RecyclerView listRv,
                                   @NonNull LinearLayout emptyStateLl,
                                   @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.listRv = listRv;
        this.emptyStateLl = emptyStateLl;
        this.swipeRefresh = swipeRefresh;
    }
}
