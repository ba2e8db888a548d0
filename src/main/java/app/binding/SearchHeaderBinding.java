/*
 * View-binding holder for a search header. The constructor receives the LinearLayoutCompat root
 * and four section layouts but stores only the root, which getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  public SearchHeaderBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull LinearLayout users,
      @NonNull LinearLayout articles, @NonNull LinearLayout events, @NonNull LinearLayout posts) {
    this.rootLayout = rootLayout;
  }

  /**
   * Returns the LinearLayoutCompat root; the section layouts are not reachable through this
   * holder.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
