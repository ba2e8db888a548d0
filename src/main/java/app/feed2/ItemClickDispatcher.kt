package app.feed2

import android.view.View
import com.torvavik.screens.lanvaro.model.TagsDTO

/**
 * Tap on a tag chip (kind 0): flips the tag's selection, redraws its chip and hands the selected
 * tags to the adapter's selection listener.
 */
class ItemClickDispatcher(
    private val adapter: TagsAdapter,
    private val tag: TagsDTO,
    private val holder: TagsAdapter.TagViewHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind != 0) return
        tag.isSelected = !tag.isSelected
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
        val selected = ArrayList(adapter.tags.filter { it.isSelected }.map { it.tag })
        adapter.tagSelectListener?.onSelectionChanged(selected)
    }
}
