/*
 * View-binding holder for a swipe-to-refresh list: a ConstraintLayout root, a SwipeRefreshLayout
 * and a RecyclerView. The caller passes all three, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeRecyclerBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final SwipeRefreshLayout swipeRefresh;
	@NonNull
	public final RecyclerView recyclerView;

	public SwipeRecyclerBinding(@NonNull ConstraintLayout root, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
		this.root = root;
		this.swipeRefresh = swipeRefresh;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.root;
	}
}
