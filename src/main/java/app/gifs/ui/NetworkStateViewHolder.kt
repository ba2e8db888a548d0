/*
 * Binds a full-width list row from a NetworkState. FACTORY inflates the row with a no-op retry,
 * and each bind may replace that retry. The click handler calls whichever retry is current.
 */
package app.gifs.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import actions.a0_2
import actions.j_2
import com.app.sploot.R
import r30.a_2
import xd.o_2
import app.ui.binding.e_2

internal class NetworkStateViewHolder(view: ConstraintLayout, private var retryCallback: () -> Unit) :
    a0_2(view) {

    override fun c() {
    }

    /**
     * Items that are not a NetworkState are ignored, and the row keeps its last binding.
     */
    override fun a(item: Any?) {
        (item as? NetworkState)?.let { networkState ->
            // A disgusting hack to ensure that the progress spinner and / or the error state view
            // always fill the entire width of the screen
            (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            (itemView.layoutParams as? RecyclerView.LayoutParams)?.width = Resources.getSystem().displayMetrics.widthPixels
            a_2.a.a("networkState=$networkState")
            // A state without a retry keeps the previous callback, which starts as EmptyAction
            // from FACTORY.
            networkState.retry?.let { retry ->
                retryCallback = retry
            }
            e_2.a(itemView).c.apply {
                isVisible = networkState.status == Status.LOADING || networkState.status == Status.LOADING_INITIAL
            }
            val binding = e_2.a(itemView)
            binding.d.apply {
                isVisible = networkState.status == Status.FAILED || networkState.status == Status.FAILED_INITIAL
                // retryCallback is read at click time, so a later bind's retry is used without
                // resetting the listener.
                setOnClickListener {
                    retryCallback()
                }
            }
            binding.b.apply {
                // The view shows whenever msg is non-null, but its text is always the generic
                // loading-error string, not msg.
                isVisible = networkState.msg != null
                text = itemView.resources.getText(R.string.gph_error_generic_list_loading)
            }
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, so that RecyclerView can attach the row
         * itself.
         */
        internal val FACTORY: (ViewGroup, j_2.a_2) -> NetworkStateViewHolder = { parent, _ ->
            val binding = e_2.a(LayoutInflater.from(parent.context)
                    .inflate(R.layout.gph_network_state_item, parent, false))
            binding.b.setTextColor(o_2.b.e())
            o_2.b.k()
            o_2.b.l()
            NetworkStateViewHolder(binding.a, EmptyAction)
        }
    }
}
