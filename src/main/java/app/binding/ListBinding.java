/*
 * Abstract holder for the views of the mixed search layout: four RecyclerViews with their
 * empty-state texts, containers, separators, a title and a footer. The constructor only stores the
 * given views, and inflate creates an instance from the layout resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import com.app.sploot.R;

public abstract class ListBinding extends NoVariablesBinding {

  public static final int DEFAULT_FLAG = 0;

  @NonNull
  public final View divider;
  @NonNull
  public final RecyclerView itemsList;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final LinearLayout itemsContainer;
  @NonNull
  public final View separator;
  @NonNull
  public final RecyclerView secondList;
  @NonNull
  public final TextView secondEmpty;
  @NonNull
  public final LinearLayout secondContainer;
  @NonNull
  public final RecyclerView thirdList;
  @NonNull
  public final TextView thirdEmpty;
  @NonNull
  public final View thirdSeparator;
  @NonNull
  public final RecyclerView fourthList;
  @NonNull
  public final TextView fourthTitle;
  @NonNull
  public final TextView footerText;

public ListBinding(Object bindingComponent, View root,
            View divider,
            RecyclerView itemsList,
            TextView emptyText,
            LinearLayout itemsContainer,
            View separator,
            RecyclerView secondList,
            TextView secondEmpty,
            LinearLayout secondContainer,
            RecyclerView thirdList,
            TextView thirdEmpty,
            View thirdSeparator,
            RecyclerView fourthList,
            TextView fourthTitle,
            TextView footerText) {
    super(bindingComponent, root, 0);
    this.divider = divider;
    this.itemsList = itemsList;
    this.emptyText = emptyText;
    this.itemsContainer = itemsContainer;
    this.separator = separator;
    this.secondList = secondList;
    this.secondEmpty = secondEmpty;
    this.secondContainer = secondContainer;
    this.thirdList = thirdList;
    this.thirdEmpty = thirdEmpty;
    this.thirdSeparator = thirdSeparator;
    this.fourthList = fourthList;
    this.fourthTitle = fourthTitle;
    this.footerText = footerText;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mix_search, null, false, null);
  }
}
