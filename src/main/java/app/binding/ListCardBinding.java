package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * All four views are required and stored in parameter order; the ConstraintLayout is the view
   * getRoot returns.
   */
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
}
