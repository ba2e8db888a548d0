/*
 * Binds the chat list screen: an action button, a title, a RecyclerView, an empty-state container
 * and a SwipeRefreshLayout under a ConstraintLayout root. Both inflate overloads end in bind,
 * which can also be called on a tree built elsewhere. bind leaves a labelled block at the first
 * absent view and throws NullPointerException with that id's resource name; only a complete set
 * reaches the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.app.sploot.R;

public final class ChatListFragmentBinding implements ViewBinding {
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
     * The root arrives as rootView and is stored in rootLayout, which getRoot returns.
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

    @NonNull
    public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself rather
        // than the parent, and bind below searches the right tree; attaching is done by hand
        // instead.
        View root = inflater.inflate(R.layout.chat_list_fragment, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException; with a null parent and false, this behaves like the one-argument
        // inflate.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatListFragmentBinding bind(@NonNull View root) {
        // Each lookup sets id first, so the exception names the first view that is missing.
        int id;
        // A break from any check skips the constructor call at the end of the block and falls
        // through to the throw after it.
        missingId:
        {
            id = R.id.actionButton;
            ImageButton actionButton = ViewBindings.findChildViewById(root, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.listRv;
            RecyclerView listRv = ViewBindings.findChildViewById(root, id);
            if (listRv == null) {
                break missingId;
            }
            id = R.id.emptyStateLl;
            LinearLayout emptyStateLl = ViewBindings.findChildViewById(root, id);
            if (emptyStateLl == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            // The cast needs a ConstraintLayout as the layout root; any other root passes every
            // lookup and then fails here with ClassCastException.
            return new ChatListFragmentBinding((ConstraintLayout) root, actionButton, titleText, listRv, emptyStateLl, swipeRefresh);
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
