package imaging;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view by id among the children of a binding's root, or null when none has it.
 */
public final class b_2 {
  private b_2() {
  }

  public static <T extends View> T c(int id, View rootView) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
