/*
 * Data binding for the people search layout, holding emptyFeedLl, noResultsLl and usersRv; inflate
 * goes through ViewDataBinding.inflateInternal with no parent, no attach and no binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;

public abstract class SearchPeopleBinding extends NoVariablesBinding {
    public static final int NONE;
    @NonNull
    public final LinearLayout emptyFeedLl;

    @NonNull
    public final LinearLayout noResultsLl;
    @NonNull
    public final RecyclerView usersRv;

    static {
        NONE = 0;
    }

    public SearchPeopleBinding(Object obj, View view, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView) {
        // Passes 0 local fields because the layout observes none.
        super(obj, view, 0);
        this.emptyFeedLl = linearLayout;
        this.noResultsLl = linearLayout2;
        this.usersRv = recyclerView;
    }

    @NonNull
    public static SearchPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_people, null, false, null);
    }
}
