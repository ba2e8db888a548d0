/*
 * View binding for the list_card layout. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up three required child views by id and either builds the holder or
 * throws, naming the first view it cannot find. The getter methods return the same views as the
 * public fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.app.sploot.R;

public final class ListCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView itemsList;

  public ListCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView coverImage,
      @NonNull LinearLayout container, @NonNull RecyclerView itemsList) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.container = container;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

    /** The views under their layout ids, the names NotificationsCenterActivity reads them by. */
    @NonNull
    public ImageView getBackIconNotifications() {
        return coverImage;
    }

    @NonNull
    public LinearLayout getEmptyNotification() {
        return container;
    }

    @NonNull
    public RecyclerView getNotificationsRv() {
        return itemsList;
    }

    @NonNull
    public static ListCardBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form uses no parent and no attach, so the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The view is inflated with attach false even when attachToParent is set, so the parent
        // only supplies layout params here. It is added explicitly below, and a null parent with
        // attachToParent true throws a NullPointerException.
        View root = inflater.inflate(R.layout.list_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListCardBinding bind(@NonNull View root) {
        // Each lookup sets id first, so the exception names the first view that is missing.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below, so the
        // constructor runs only when all three views are found.
        missingId:
        {
            id = R.id.backIconNotifications;
            ImageView coverImage = ViewBindings.findChildViewById(root, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.emptyNotification;
            LinearLayout container = ViewBindings.findChildViewById(root, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.notificationsRv;
            RecyclerView itemsList = ViewBindings.findChildViewById(root, id);
            if (itemsList == null) {
                break missingId;
            }
            // The root itself is cast to ConstraintLayout, so a layout with a different root type
            // fails here with a ClassCastException.
            return new ListCardBinding((ConstraintLayout) root, coverImage, container, itemsList);
        }
        // getResourceName gives the full "package:id/name" form, for example ending in
        // "id/emptyNotification" when the second lookup failed.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
