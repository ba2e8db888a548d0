/*
 * Holds the views of a poll layout: a LinearLayout root, a RecyclerView and two text views, with
 * getRoot returning the root. PostItemBinding.bind builds one from the children of its included
 * poll view after checking that each child exists.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PollBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView votesText;

  public PollBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView optionsList,
      @NonNull TextView questionText, @NonNull TextView votesText) {
    this.rootLayout = rootLayout;
    this.optionsList = optionsList;
    this.questionText = questionText;
    this.votesText = votesText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
