/*
 * View binding for a layout that holds one RecyclerView under a ConstraintLayout root. The inflate
 * overloads create the layout, and bind looks up the list, throwing with the missing id's resource
 * name when it is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.app.sploot.R;

public final class ListContentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ListContentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView listView) {
    this.rootLayout = rootLayout;
    this.listView = listView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Always inflates detached and adds the view by hand afterwards; with attachToParent true, a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContentBinding bind(@NonNull View root) {
    // Each lookup sets id first, so the exception names the first view that is missing.
    int id;
    missingId:
    {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(root, id);
      if (listView == null) {
        break missingId;
      }
      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ListContentBinding((ConstraintLayout) root, listView);
    }
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
