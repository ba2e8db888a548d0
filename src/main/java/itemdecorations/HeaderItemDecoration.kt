package itemdecorations

import androidx.recyclerview.widget.RecyclerView
import stickyheaders.StickyHeaderAdapter
import stickyheaders.StickyHeaderDecoration

/** Sticky section headers for an adapter whose item ids are its header ids. */
class HeaderItemDecoration<VH : RecyclerView.ViewHolder>(adapter: StickyHeaderAdapter<VH>) : StickyHeaderDecoration(
    { position -> adapter.getItemId(position) },
    { adapter.getItemCount() },
    { parent -> adapter.onCreateHeaderViewHolder(parent) },
    { holder, position -> @Suppress("UNCHECKED_CAST") adapter.onBindHeaderViewHolder(holder as VH, position) },
)
