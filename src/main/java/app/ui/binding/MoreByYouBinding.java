/*
 * Binds a layout with a ConstraintLayout root. bind looks up five children in a fixed order:
 * dynamicTextView, gifView, loader, moreByYouBack and moreByYouText. It keeps the first four, and
 * moreByYouText is only checked for presence. The first missing child makes bind throw a
 * NullPointerException that names its resource ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.sploot.R;
import com.giphy.sdk.ui.views.GifView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class MoreByYouBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as a plain View, so the lookup accepts any view class under this ID, and callers need a
   * cast for view-specific calls.
   */
  @NonNull
  public final View dynamicTextView;

  @NonNull
  public final GifView gifView;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final LinearLayout moreByYouBack;

  public MoreByYouBinding(@NonNull ConstraintLayout root, @NonNull View dynamicTextView,
      @NonNull GifView gifView, @NonNull ImageView loader, @NonNull LinearLayout moreByYouBack) {
    this.root = root;
    this.dynamicTextView = dynamicTextView;
    this.gifView = gifView;
    this.loader = loader;
    this.moreByYouBack = moreByYouBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MoreByYouBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error below reports exactly the child that
    // was missing.
    int id;
    missingId: {
      id = R.id.dynamicTextView;
      View dynamicTextView = ViewBindings.findChildViewById(rootView, R.id.dynamicTextView);
      if (dynamicTextView == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifView gifView = ViewBindings.findChildViewById(rootView, R.id.gifView);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, R.id.loader);
      if (loader == null) {
        break missingId;
      }

      id = R.id.moreByYouBack;
      LinearLayout moreByYouBack = ViewBindings.findChildViewById(rootView, R.id.moreByYouBack);
      if (moreByYouBack == null) {
        break missingId;
      }

      // Checked so the layout must contain it, but it is not passed to the constructor.
      id = R.id.moreByYouText;
      TextView moreByYouText = ViewBindings.findChildViewById(rootView, R.id.moreByYouText);
      if (moreByYouText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass. A different root
      // type throws ClassCastException here rather than the missing-view error.
      return new MoreByYouBinding((ConstraintLayout) rootView, dynamicTextView, gifView, loader,
          moreByYouBack);
    }
    // For example, if loader is absent the message ends in id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
