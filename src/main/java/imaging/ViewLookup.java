package imaging;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view by id among the children of a binding's root, or null when none has it.
 */
public final class ViewLookup {
  private ViewLookup() {
  }

  public static View findChild(int id, View rootView) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
