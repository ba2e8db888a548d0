package stickyheaders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose rows fall into sections: rows with the same item id share one header, which
 * the adapter creates and binds like a row.
 */
interface StickyHeaderAdapter<VH : RecyclerView.ViewHolder> {
    fun getItemId(position: Int): Long
    fun getItemCount(): Int
    fun onCreateHeaderViewHolder(parent: ViewGroup?): VH
    fun onBindHeaderViewHolder(holder: VH?, position: Int)
}
