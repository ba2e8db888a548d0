/*
 * Binds a layout with a ConstraintLayout root and a GifView. bind also requires a child with the
 * soundIcon ID but keeps only the root and the GifView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.sploot.R;
import com.giphy.sdk.ui.views.GifView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GifSoundBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final GifView gifView;

  public GifSoundBinding(@NonNull ConstraintLayout root, @NonNull GifView gifView) {
    this.root = root;
    this.gifView = gifView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GifSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gifView;
      GifView gifView = ViewBindings.findChildViewById(rootView, R.id.gifView);
      if (gifView == null) {
        break missingId;
      }

      // The root is cast after gifView is found but before soundIcon is checked. So a root that is
      // not a ConstraintLayout throws ClassCastException even when soundIcon is missing.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.soundIcon;
      // Looked up only to confirm it exists; the constructor takes no argument for it.
      ImageView soundIcon = ViewBindings.findChildViewById(rootView, R.id.soundIcon);
      if (soundIcon == null) {
        break missingId;
      }

      return new GifSoundBinding(root, gifView);
    }
    // id is gifView or soundIcon, whichever lookup failed, and its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
