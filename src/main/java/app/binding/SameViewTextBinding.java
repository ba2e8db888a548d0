/*
 * View binding for a layout whose root is itself a TextView. from casts the given view and uses it
 * for every field, so root, firstText and secondText are the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SameViewTextBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView firstText;

  /** The same TextView again: time slot rows read their text under this name. */
  @NonNull
  public final TextView secondText;

  public SameViewTextBinding(@NonNull TextView root, @NonNull TextView firstText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = firstText;
  }

  @NonNull
  public static SameViewTextBinding from(@NonNull View view) {
    // A null view throws NullPointerException with the message rootView; a view that is not a
    // TextView throws ClassCastException at the cast below.
    if (view != null) {
      TextView textView = (TextView)view;
      return new SameViewTextBinding(textView, textView);
    } else {
      throw new NullPointerException("rootView");
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.root;
  }
}
