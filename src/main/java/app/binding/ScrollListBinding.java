/*
 * Abstract binding that holds a ScrollView and a RecyclerView as final fields, stored by the
 * constructor after the base constructor runs with 0 as its third argument.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListBinding extends NoVariablesBinding {

    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;

    public ScrollListBinding(Object bindingComponent, View root, ScrollView scrollView, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }
}
