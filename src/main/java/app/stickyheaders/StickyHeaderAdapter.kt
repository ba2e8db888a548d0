package app.stickyheaders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose rows fall into sections: rows with the same header id share one header.
 */
interface StickyHeaderAdapter {
    fun getHeaderId(position: Int): Long
    fun getItemCount(): Int
    fun onCreateHeaderViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder
    fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int)
}
