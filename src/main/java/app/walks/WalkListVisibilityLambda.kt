package app.walks

import android.view.View

class WalkListVisibilityLambda(private val fragment: WalksFragment) : (r5.q_2) -> Unit {

    /**
     * Runs on every load-state change. This lets the empty view switch back to the list once items
     * arrive.
     */
    override fun invoke(loadStates: r5.q_2) {
        // Empty view only when loading is done and the adapter holds no items
        if (loadStates.d.a is r5.m0_2.c_2 && loadStates.c.a && fragment.adapter.itemCount < 1) {
            fragment.binding.recyclerView.visibility = View.GONE
            fragment.binding.emptyView.visibility = View.VISIBLE
        } else {
            fragment.binding.recyclerView.visibility = View.VISIBLE
            fragment.binding.emptyView.visibility = View.GONE
        }
    }
}
