/*
 * Wraps a StickyHeaderAdapter in StickyHeaderDecoration as four lambdas for header id, item count,
 * header creation and binding. Each lambda calls the adapter at the moment it runs, so the
 * decoration sees the adapter's changes as they happen.
 */
package decoration

import android.graphics.Rect
import app.autocomplete.AutoCompletePagingHolder
import app.stickyheaders.StickyHeaderAdapter
import stickyheaders.StickyHeaderDecoration

/** Sticky section headers for an adapter that names each row's header id. */
class HeaderItemDecoration(adapter: StickyHeaderAdapter) : StickyHeaderDecoration(
    { position -> adapter.getHeaderId(position) },
    { adapter.getItemCount() },
    { parent -> adapter.onCreateHeaderViewHolder(parent) },
    { holder, position -> adapter.onBindHeaderViewHolder(holder, position) },
), AutoCompletePagingHolder {
    override val host: Any get() = headerProvider
    override val cache: MutableMap<Long, Rect> get() = headerCache
}
