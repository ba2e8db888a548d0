/*
 * Inflates and binds a coordinator screen whose layout holds a ViewPager2 with a TabLayout, an app
 * bar with a toolbar, a ComposeView and several icon and image views. Callers use inflate, which
 * inflates the layout resource and passes the root to bind. bind finds each required child by id
 * and either builds the binding or throws an exception naming the first missing id. The resulting
 * object only holds view references, and getRoot returns the CoordinatorLayout root.
 */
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

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.app.sploot.R;

public final class CoordinatorTabsBinding implements ViewBinding {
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CoordinatorTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Inflation always runs with attachToRoot false, and the view is added by hand afterwards.
    // This way inflate returns the layout's own root rather than the parent, and bind needs that
    // root to cast it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.coordinator_tabs, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorTabsBinding bind(@NonNull View root) {
    // Each lookup sets id first, so the exception names the first view that is missing.
    int id;
    // The labeled block lets every failed lookup jump with break to the single throw below. When
    // all views are found, the method returns from inside the block and never reaches the throw.
    missingId:
    {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(root, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(root, id);
      if (composeView == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(root, id);
      if (backIcon == null) {
        break missingId;
      }
      id = R.id.shareImage;
      ShapeableImageView shareImage = ViewBindings.findChildViewById(root, id);
      if (shareImage == null) {
        break missingId;
      }
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(root, id);
      if (closeIcon == null) {
        break missingId;
      }
      // The cast assumes the layout's root element is a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new CoordinatorTabsBinding((CoordinatorLayout) root, viewPager, appBar, composeView, titleText, tabLayout, toolbar, backIcon, shareImage, closeIcon);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing toolbar gives
    // a message ending in the package-qualified name for id toolbar.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
