/*
 * Holds the twelve views of a list screen so code can reach them directly. These include three
 * ComposeView hosts, a swipe-to-refresh list, a search field with a send button and a nested
 * toolbar binding. It has no inflate or bind method, so a caller must resolve every view and pass
 * it to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding2 implements ViewBinding {
  @NonNull
  public final ComposeView composeBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ComposeView composeFooter;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final ComposeView composeOverlay;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested binding rather than a view; its own fields give access to the toolbar's children.
   */
  @NonNull
  public final PostItemBinding toolbar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The parameters come in a different order from the fields, so arguments must be matched by type
   * and name, not by field position. The annotations do not check for null at runtime.
   */
  public ListScreenBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull ComposeView composeBar, @NonNull ImageView headerImage,
      @NonNull ImageButton sendButton, @NonNull PostItemBinding toolbar,
      @NonNull ConstraintLayout contentLayout, @NonNull ComposeView composeFooter,
      @NonNull ComposeView composeOverlay, @NonNull AppCompatImageButton menuButton,
      @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull EditText searchInput) {
    this.rootLayout = rootLayout;
    this.composeBar = composeBar;
    this.headerImage = headerImage;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.composeFooter = composeFooter;
    this.composeOverlay = composeOverlay;
    this.menuButton = menuButton;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }


}
