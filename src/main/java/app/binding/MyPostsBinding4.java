/*
 * Data binding for a my-posts screen with no variables. mapBindings fills a five-slot array from
 * the root, the root's layout tag is cleared, the binding registers itself on the root, and a
 * first rebind is scheduled. The superclass BaseItemBinding receives only the component and the
 * root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.sploot.R;

public final class MyPostsBinding4 extends BaseItemBinding {
	public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
	/**
	 * Starts with every bit set, so the binding reports pending work before its first pass.
	 */
	public long dirtyFlags = -1L;

	static {
		// Slot 0 is the root, and the four ids take slots 1 to 4, which matches the count of 5
		// passed to mapBindings.
		SPARSE_IDS.put(R.id.refreshMyPosts, 1);
		SPARSE_IDS.put(R.id.savedPostsRv, 2);
		SPARSE_IDS.put(R.id.emptyPostsLl, 3);
		SPARSE_IDS.put(R.id.createPost, 4);
	}

	public MyPostsBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, SPARSE_IDS));
	}

	private MyPostsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root);
		AppCompatButton createPostButton = (AppCompatButton)bindings[4];
		LinearLayout emptyPostsLayout = (LinearLayout)bindings[3];
		SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)bindings[1];
		RecyclerView savedPostsRecycler = (RecyclerView)bindings[2];
		ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
		// Clears the layout tag that inflation left on the root.
		rootLayout.setTag((Object)null);
		// Stores this binding on the root view so it can be looked up from that view.
		root.setTag(R.id.dataBinding, this);
		// Sets the flag to 1 and schedules a rebind.
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// There are no variables to apply, so a pass only resets the flag.
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			// Reports pending work only while the flag is nonzero, under the same lock used by
			// executeBindings and invalidateAll.
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 1L;
		}

		// Requested outside the lock so the rebind is not scheduled while this monitor is held.
		this.requestRebind();
	}
}
