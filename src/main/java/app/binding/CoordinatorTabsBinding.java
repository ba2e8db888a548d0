package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import contract.BindingContract;

/**
 * Holds the tabbed coordinator screen's root and children. The constructor only stores what it is
 * given.
 */
public final class CoordinatorTabsBinding implements BindingContract {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ShapeableImageView shareImage;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Ten positional parameters. backIcon and closeIcon are both ImageView, and a ShapeableImageView
   * also fits those slots, so misordered arguments compile.
   */
  public CoordinatorTabsBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final ViewPager2 viewPager, @NonNull final AppBarLayout appBar,
      @NonNull final ComposeView composeView, @NonNull final TextView titleText,
      @NonNull final TabLayout tabLayout, @NonNull final Toolbar toolbar,
      @NonNull final ImageView backIcon, @NonNull final ShapeableImageView shareImage,
      @NonNull final ImageView closeIcon) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.appBar = appBar;
    this.composeView = composeView;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.backIcon = backIcon;
    this.shareImage = shareImage;
    this.closeIcon = closeIcon;
  }

  /**
   * Returns the CoordinatorLayout, not the pager or app bar inside it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
