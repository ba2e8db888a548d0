package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.BindingContract;

/**
 * Plain view holder for a single list; nothing here is rebound.
 */
public final class ListContentBinding implements BindingContract {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Root comes first, matching the other plain holders.
   */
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


}
