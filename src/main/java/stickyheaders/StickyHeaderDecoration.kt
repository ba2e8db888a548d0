package stickyheaders

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import headercache.CachingHeaderProvider

/**
 * Draws a header above the first row of each section and keeps the current section's header
 * pinned at the top while its rows scroll. Rows open a gap of the header's height where a section
 * starts.
 */
open class StickyHeaderDecoration(
    private val headerIdAt: (Int) -> Long,
    private val itemCount: () -> Int,
    private val newHeader: (ViewGroup) -> RecyclerView.ViewHolder,
    private val bindHeader: (RecyclerView.ViewHolder, Int) -> Unit,
) : RecyclerView.ItemDecoration() {

    val headerProvider = CachingHeaderProvider()

    /** Where each header was last drawn, by header id. */
    val headerCache = HashMap<Long, Rect>()

    private fun startsSection(position: Int) = position == 0 || headerIdAt(position) != headerIdAt(position - 1)

    private fun header(parent: RecyclerView, position: Int): View =
        headerProvider.cache.views.getOrPut(headerIdAt(position)) {
            val holder = newHeader(parent)
            bindHeader(holder, position)
            holder.itemView.apply {
                val width = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
                val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                measure(width, height)
                layout(0, 0, measuredWidth, measuredHeight)
            }
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < itemCount() && startsSection(position)) {
            outRect.top = header(parent, position).height
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        headerCache.clear()
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= itemCount()) continue
            if (index != 0 && !startsSection(position)) continue
            val header = header(parent, position)
            var top = if (index == 0) maxOf(0, child.top - header.height) else child.top - header.height
            // The pinned header is pushed up by the next section's header as it arrives.
            if (index == 0) {
                val next = (1 until parent.childCount).map { parent.getChildAt(it) }
                    .firstOrNull { parent.getChildAdapterPosition(it).let { p -> p in 0 until itemCount() && startsSection(p) } }
                if (next != null) top = minOf(top, next.top - 2 * header.height)
            }
            headerCache[headerIdAt(position)] = Rect(0, top, header.width, top + header.height)
            canvas.save()
            canvas.translate(0f, top.toFloat())
            header.draw(canvas)
            canvas.restore()
        }
    }
}
