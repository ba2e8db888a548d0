/*
 * Binds the user's testimonials page. inflate creates the ConstraintLayout root with no parent,
 * and the constructor looks up three views by id. The field names differ from the ids:
 * refreshLayout is refreshMyPosts, recyclerView is testimonialsRv, and scrollView is emptyPostsLl.
 */
package com.app.sploot.databinding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.sploot.R;

/**
 * View binding of layout/fragment_my_testimonial.xml, the user's own testimonials: the list, its
 * pull-to-refresh and the empty view.
 */
public final class FragmentMyTestimonialBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;

    private FragmentMyTestimonialBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // A layout id that is renamed must be changed here, because no field name matches its id.
        this.refreshLayout = rootView.findViewById(R.id.refreshMyPosts);
        this.recyclerView = rootView.findViewById(R.id.testimonialsRv);
        // The empty view is a NestedScrollView, held under the plain name scrollView.
        this.scrollView = rootView.findViewById(R.id.emptyPostsLl);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMyTestimonialBinding inflate(LayoutInflater inflater) {
        return new FragmentMyTestimonialBinding(
            (ConstraintLayout) inflater.inflate(R.layout.fragment_my_testimonial, null, false));
    }
}
